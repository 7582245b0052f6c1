package app.coroutine;

/**
 * How a {@link Lazy} made by {@link Lazies#lazy} guards its initializer. The order is the one
 * Lazies switches on: SYNCHRONIZED picks SynchronizedLazyImpl, NONE UnsafeLazyImpl and
 * PUBLICATION LazyBuilder.
 */
public enum LazyThreadSafetyMode {
    /** One lock; the initializer runs at most once, and only one thread runs it. */
    SYNCHRONIZED,
    /** No guard; for use from one thread only. */
    NONE,
    /** Several threads may run the initializer at once; the first value stored wins. */
    PUBLICATION
}
