/*
 * Controls one mediated ad slot by choosing a concrete AdAdapterBase from the ad type, loading it,
 * and deciding when the held adapter is stale. loadWithParams creates the adapter and stores it in
 * currentAdapter. isExpired checks that adapter and may call destroy. destroy releases both the
 * adapter and the listener, so a new load is needed afterwards.
 */
package app.ads;

import java.util.HashMap;

import app.ads.model.AdInfo;

public final class MediationAdapter extends BaseAdController {
    public AdAdapterBase currentAdapter;

    public MediationAdapter(AdInfo adInfo, double price, AdCallback callback) {
        super(adInfo, price, callback);
    }

    @Override
    public final boolean isExpired() {
        boolean isExpired = super.isExpired();
        // An expired adapter is paused here before destroy below clears it.
        if (isExpired) {
            AdAdapterBase adapterBase = this.currentAdapter;
            if (adapterBase != null) {
                adapterBase.onPause();
            }
        }
        boolean shouldDestroy = isExpired;
        AdAdapterBase adapter = this.currentAdapter;
        if (!shouldDestroy) {
            // The slot is also destroyed when there is no adapter or the adapter reports isEmpty,
            // so the result is expired or adapter missing or adapter empty; only a non-empty,
            // unexpired adapter keeps the slot.
            shouldDestroy = (adapter != null ? !adapter.isEmpty() : false) ? false : true;
        }
        if (shouldDestroy) {
            destroy();
        }
        return shouldDestroy;
    }

    @Override
    public final void destroy() {
        AdAdapterBase adapter = this.currentAdapter;
        if (adapter != null) {
            adapter.clear();
        }
        this.currentAdapter = null;
        this.listener = null;
    }

    @Override
    public final void loadWithParams(HashMap params) {
        AdInfo adFormat = this.adInfo;
        // Each adapter reports through a proxy bound to this controller rather than to the
        // callback directly.
        AdCallbackProxy callbackProxy = new AdCallbackProxy(this);
        AdAdapterBase adapterBase;
        // Types 4, 22, 6 and 26 map to dedicated adapters with their string fields cleared and
        // prices set to -1.0; any other type falls back to FacebookNativeAdapter.
        switch (adFormat.type) {
            case 4:
                NativeAdSlot2 appOpenSlot = new NativeAdSlot2(callbackProxy, 0);
                adapterBase = appOpenSlot;
                appOpenSlot.adSourceId = "";
                appOpenSlot.price = -1.0;
                appOpenSlot.priceText = "";
                appOpenSlot.rawPrice = -1.0;
                appOpenSlot.adType = "";
                break;
            case 22:
                NativeAdController controller = new NativeAdController(callbackProxy, 0);
                adapterBase = controller;
                controller.adUnitId = "";
                break;
            case 6:
                PangleNativeAdapter pangleAdapter = new PangleNativeAdapter(callbackProxy, 0);
                adapterBase = pangleAdapter;
                pangleAdapter.placementId = "";
                break;
            case 26:
                NativeAdSlot nativeSlot = new NativeAdSlot(callbackProxy, 0);
                adapterBase = nativeSlot;
                nativeSlot.placementId = "";
                nativeSlot.extraData = "";
                break;
            default:
                adapterBase = new FacebookNativeAdapter(callbackProxy, 0);
                break;
        }
        this.currentAdapter = adapterBase;
        // The adapter is stored before load starts so that isExpired and destroy can reach it
        // while it is loading.
        adapterBase.load(adFormat.id, params);
    }
}
