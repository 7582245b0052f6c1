package app.ads;

import app.model.AdInfo;

/**
 * Loader that builds banner controllers for its placement's queue.
 */
public final class ConcreteAdFactory extends AbstractAdLoader {

    public ConcreteAdFactory(String placementId, AdCache3 adQueue) {
        super(placementId, adQueue);
    }

    @Override
    public final BaseAdController createBean(AdInfo adData, double price, AdCallback listener) {
        return new BannerAdapter2(adData, price, listener);
    }
}
