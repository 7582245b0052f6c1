package app.coroutine;

/**
 * The value a lazy holds before its initializer has run.
 */
public final class LazyUninitialized {
    public static final LazyUninitialized INSTANCE = new LazyUninitialized();

    private LazyUninitialized() {
    }
}
