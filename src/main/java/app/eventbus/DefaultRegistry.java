package app.eventbus;

/**
 * Concrete registry with no behavior beyond its base.
 */
public final class DefaultRegistry extends ObjectRegistry {
    public DefaultRegistry(r1.a_2 store) {
        super(store);
    }
}
