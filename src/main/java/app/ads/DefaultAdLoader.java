package app.ads;

import adcore.AdClickInfo;

/**
 * Loader whose controllers are always AdLoaderWrapper instances.
 */
public final class DefaultAdLoader extends AbstractAdLoader {

    public DefaultAdLoader(String str, AdCache3 cache) {
        super(str, cache);
    }

    @Override
    public final BaseAdController createController(AdClickInfo clickInfo, double d, AdCallback3 lifecycleListener) {
        return new AdLoaderWrapper(clickInfo, d, lifecycleListener);
    }
}
