/*
 * Concrete ObjectRegistry that adds nothing and only passes its scope up.
 */
package app.eventbus;

public final class DefaultRegistry extends ObjectRegistry {
    public DefaultRegistry(kotlinx.coroutines.CoroutineScope store) {
        super(store);
    }
}
