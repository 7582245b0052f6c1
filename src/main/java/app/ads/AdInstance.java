/*
 * Wraps one ad unit described by an AdInfo. loadWithParams picks a provider class from the unit's
 * type, keeps it in bannerAd and starts its load with the unit's id. The provider reports back
 * through an AdListenerProxy in controller mode (type 1). isExpired and destroy manage the
 * provider's lifetime: destroy releases it and clears bannerAd and listener, so later calls find
 * no provider.
 */
package app.ads;

import java.util.HashMap;

import app.ads.model.AdInfo;

public final class AdInstance extends BaseAdController {

    public BannerAdProvider2 bannerAd;

    @Override
    public final void destroy() {
        BannerAdProvider2 ad = bannerAd;
        if (ad != null) {
            ad.destroy();
        }
        bannerAd = null;
        listener = null;
    }

    @Override
    public final boolean isExpired() {
        // When the base class reports expiry, the provider is first asked to refresh. The instance
        // is still torn down below, because shouldReload stays true for any expired instance.
        boolean expired = super.isExpired();
        if (expired) {
            BannerAdProvider2 ad = bannerAd;
            if (ad != null) ad.refresh();
        }

        boolean shouldReload = true;
        if (!expired) {
            BannerAdProvider2 ad = bannerAd;
            // A live instance is kept only if a provider exists and it reports that no reload is
            // needed. With no provider, shouldReload stays true and destroy runs.
            if (ad != null ? !ad.needsReload() : false) {
                shouldReload = false;
            }
        }
        if (shouldReload) {
            destroy();
        }
        return shouldReload;
    }

    @Override
    public final void loadWithParams(HashMap params) {
        AdInfo info = adInfo;
        int c = info.type;

        AdListenerProxy listener = new AdListenerProxy(this, 1);

        BannerAdProvider2 provider;

        // Types 4 and 20 and every type not listed here use the app-open adapter; for example,
        // type 11 falls to the default branch.
        switch (c) {
            case 4:
            case 20:
                provider = new AdmobAppOpenAdapter(listener);
                break;

            case 6:
                provider = new AppOpenAdAdapter(listener, 0);
                break;

            case 26:
                SplashController splashAd = new SplashController(listener, 0);
                splashAd.placementId = "";
                splashAd.extraValue = "";
                provider = splashAd;
                break;

            case 22:
                SplashAdapter2 adapter = new SplashAdapter2(listener, 0);
                adapter.placementId = "";
                adapter.adUnitKey = "";
                provider = adapter;
                break;

            default:
                provider = new AdmobAppOpenAdapter(listener);
                break;
        }

        // Stored before loadAd, so destroy and isExpired can reach this provider as soon as its
        // load has started.
        bannerAd = provider;
        String loadKey = info.id;
        provider.loadAd(loadKey, params);
    }

    public AdInstance(AdInfo info, double threshold, AdCallback callback) {
        super(info, threshold, callback);
    }
}
