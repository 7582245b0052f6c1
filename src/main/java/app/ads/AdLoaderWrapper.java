/*
 * Picks and drives one network adapter for an ad controller. loadWithParams chooses the adapter
 * class from the ad info's type, stores it in adapter and starts its load with the ad info's id
 * and the caller's params. Events come back through an AdListenerProxy bound to this controller.
 * isExpired combines the base expiry with whether the adapter still holds an ad, and calls destroy
 * whenever it answers true, so adapter is null after any expired check.
 */
package app.ads;

import app.ads.model.AdInfo;
import app.ads.AdListenerProxy;

import java.util.HashMap;

public final class AdLoaderWrapper extends BaseAdController {

    public AdAdapterBase adapter;

    public AdLoaderWrapper(AdInfo info, double price, AdCallback callback) {
        super(info, price, callback);
    }

    @Override
    public final void destroy() {
        // Clears the adapter's ad first so its SDK object is released, then drops both references.
        // A second destroy call does nothing more, because the null check skips the clear.
        AdAdapterBase current = adapter;
        if (current != null) {
            current.clear();
        }

        adapter = null;
        listener = null;
    }

    @Override
    public final void loadWithParams(HashMap params) {
        AdInfo info = adInfo;
        int networkType = info.type;
        AdListenerProxy listener = new AdListenerProxy(this, 1);
        AdAdapterBase created;
        // Types 4, 6, 22 and 26 map to dedicated adapters, and every other type falls back to the
        // Facebook rewarded adapter. The splash adapter also gets empty strings and -1.0 prices;
        // the native video and reward adapters get empty strings.
        switch (networkType) {
            case 4:
                SplashAdapter3 splashAdapter = new SplashAdapter3(listener, 0);
                created = splashAdapter;
                splashAdapter.unitId = "";
                splashAdapter.payload = "";
                splashAdapter.bidPrice = -1.0;
                splashAdapter.bidId = "";
                splashAdapter.floorPrice = -1.0;
                splashAdapter.extra = "";
                created = splashAdapter;
                break;
            case 6:
                created = new DrawAdapter(listener, 0);
                break;
            case 22:
                NativeVideoAdapter nativeVideoAdapter = new NativeVideoAdapter(listener, 0);
                created = nativeVideoAdapter;
                nativeVideoAdapter.unitId = "";
                nativeVideoAdapter.payload = "";
                created = nativeVideoAdapter;
                break;
            case 26:
                RewardVideoAdapter rewardVideoAdapter = new RewardVideoAdapter(listener, 0);
                created = rewardVideoAdapter;
                rewardVideoAdapter.placementId = "";
                rewardVideoAdapter.extra = "";
                created = rewardVideoAdapter;
                break;
            default:
                created = (AdAdapterBase) (new FacebookRewardedVideoAdapter(listener, 0));
        }

        // Stored before load starts, so a destroy or isExpired call made while loading reaches
        // this adapter.
        adapter = created;
        created.load(info.id, params);
    }

    @Override
    public final boolean isExpired() {
        boolean expired = super.isExpired();
        if (expired) {
            AdAdapterBase current = adapter;
            if (current != null) {
                current.onPause();
            }
        }

        // The result is true unless the base reports not expired and an adapter exists whose
        // isEmpty is false. For example, base false with an adapter holding an ad gives false.
        // Base false with a null adapter gives true and destroys. Base true pauses the adapter,
        // then destroys it.
        boolean defaultResult = true;
        boolean result = defaultResult;
        if (!expired) {
            expired = defaultResult;
            AdAdapterBase current = adapter;
            if (current != null) {
                expired = defaultResult;
                if (!current.isEmpty()) {
                    expired = false;
                }
            }

            result = expired;
        }

        if (result) {
            destroy();
        }

        return result;
    }
}
