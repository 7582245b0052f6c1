package request.coordinator;

/**
 * Something that receives the resource a {@link Request} loads.
 *
 * @param <ResourceT> The type of the resource that will be received by the Target.
 */
public interface Target<ResourceT> {
}
