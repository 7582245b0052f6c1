/*
 * Loader subclass whose only added behavior is to build each ad controller as an AdLoaderWrapper
 * from the ad info, a numeric value and a lifecycle listener.
 */
package app.ads;

import app.ads.model.AdInfo;

public final class DefaultAdLoader extends AbstractAdLoader {

    public DefaultAdLoader(String str, Store cache) {
        super(str, cache);
    }

    @Override
    public final BaseAdController createAd(AdInfo clickInfo, double d, AdCallback lifecycleListener) {
        return new AdLoaderWrapper(clickInfo, d, lifecycleListener);
    }
}
