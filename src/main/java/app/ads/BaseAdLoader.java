/*
 * Keeps one BidNotifier per unit id for a single ad type, creating it lazily with the subclass's
 * createAd. A notifier is created only when AdManager has a cached request whose type equals
 * adType. requestAd then forwards the forceReload flag and the event handler to that notifier.
 */
package app.ads;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.ads2.AdEventHandler;
import app.ads.model.AdRequestBundle;

public abstract class BaseAdLoader {

    public final int adType;
    /**
     * Keyed by unit id; values may be null when no matching cached request was found.
     */
    public final HashMap loadedAds;

    public BaseAdLoader(int adType) {
        this.adType = adType;
        this.loadedAds = new HashMap();
    }

    /** The lifecycle observer's name for [loadedAds]: the notifier made for each unit id. */
    @SuppressWarnings("unchecked")
    public final HashMap<String, BidNotifier> getBidNotifiers() {
        return (HashMap<String, BidNotifier>) loadedAds;
    }

    @NotNull
    public abstract BidNotifier createAd(@NotNull String id);

    public final void requestAd(
            @NotNull String unitId,
            boolean forceReload,
            AdEventHandler eventHandler
    ) {
        HashMap<String, BidNotifier> ads = this.loadedAds;
        BidNotifier existingAd = ads.get(unitId);
        if (existingAd == null) {
            AdRequestBundle.AdRequest2 request = AdManager.getCachedAd(unitId);
            if (request != null && request.getAdType() == adType) {
                existingAd = createAd(unitId);
            } else {
                existingAd = null;
            }
            // A null is stored too, but get still returns null for it, so the next call for the
            // same unit re-checks the cache.
            ads.put(unitId, existingAd);
        }
        if (existingAd != null) {
            // Units without a notifier are silently ignored.
            existingAd.notifyResult(forceReload, eventHandler);
        }
    }
}
