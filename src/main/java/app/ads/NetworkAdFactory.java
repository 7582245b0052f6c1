/*
 * Loader whose factory method wraps each AdInfo, price and callback in a new AdInstance
 * controller.
 */
package app.ads;

import app.ads.model.AdInfo;

public final class NetworkAdFactory extends AbstractAdLoader {
    public NetworkAdFactory(String name, Store cache) {
        super(name, cache);
    }

    @Override
    public final BaseAdController createAd(AdInfo adInfo, double price, AdCallback callback) {
        return new AdInstance(adInfo, price, callback);
    }
}
