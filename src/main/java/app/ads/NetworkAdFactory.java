package app.ads;

import app.adtypes.AdInfo;

/**
 * Loader whose controllers are always AdInstance.
 */
public final class NetworkAdFactory extends AbstractAdLoader {
    public NetworkAdFactory(String name, AdCache3 cache) {
        super(name, cache);
    }

    @Override
    public final BaseAdController createAd(AdInfo adInfo, double price, AdCallback callback) {
        return new AdInstance(adInfo, price, callback);
    }
}
