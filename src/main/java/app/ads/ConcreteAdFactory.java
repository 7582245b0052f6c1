/*
 * Loader whose createAd builds a BannerAdapter2 from the ad data, price and callback; placement id
 * and ad queue go to AbstractAdLoader.
 */
package app.ads;

import app.ads.model.AdInfo;

public final class ConcreteAdFactory extends AbstractAdLoader {

    public ConcreteAdFactory(String placementId, Store adQueue) {
        super(placementId, adQueue);
    }

    @Override
    public final BaseAdController createAd(AdInfo adData, double price, AdCallback listener) {
        return new BannerAdapter2(adData, price, listener);
    }
}
