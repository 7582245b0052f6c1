package request.coordinator;

/**
 * @param <ResourceT> The type of the resource that will be received by the Target.
 */
@Deprecated
public abstract class LegacyTarget<ResourceT> implements Target<ResourceT> {

  /**
   * Returns true when this target currently holds a resource.
   */
  public abstract boolean isResourceSet();
}
