package core;

/**
 * One-argument transform callback (the shape of Guava's Function, which list views apply lazily to
 * each element): {@link #apply} turns its input into the result.
 */
public interface Transform {
    Object apply(Object input);
}
