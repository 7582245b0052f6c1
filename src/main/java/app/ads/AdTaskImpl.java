package app.ads;

import app.ads.model.AdInfo;

/**
 * Loader for one placement of the full-screen pools: kind 0 builds interstitial controllers
 * (MediationAdapter, AdFactory's pool), kind 1 rewarded ones (AdController, SecondaryTypeFactory's
 * pool).
 */
public final class AdTaskImpl extends AbstractAdLoader {
    public final int kind;

    public AdTaskImpl(String placementId, Store cache, int kind) {
        super(placementId, cache);
        this.kind = kind;
    }

    @Override
    public final BaseAdController createAd(AdInfo adInfo, double price, AdCallback callback) {
        if (kind == 0) {
            return new MediationAdapter(adInfo, price, callback);
        }
        return new AdController(adInfo, price, callback);
    }
}
