/*
 * Wraps one interstitial ad. loadWithParams picks an adapter from the ad's network type code,
 * stores it and starts the load with the ad id. isExpired doubles as a cleanup check that destroys
 * the controller once it can no longer show. destroy clears the adapter and listener, so after it
 * every isExpired call returns true.
 */
package app.ads;

import app.ads.model.AdInfo;

import java.util.HashMap;

public final class AdController extends BaseAdController {

    public AdAdapterBase adapter;

    public AdController(AdInfo adInfo, double price, AdCallback callback) {
        super(adInfo, price, callback);
    }

    @Override
    public final void destroy() {
        AdAdapterBase adAdapterBase = this.adapter;
        if (adAdapterBase != null) {
            adAdapterBase.clear();
        }
        this.adapter = null;
        this.listener = null;
    }

    @Override
    public final boolean isExpired() {
        boolean expired = super.isExpired();
        if (expired) {
            AdAdapterBase adAdapterBase = this.adapter;
            if (adAdapterBase != null) {
                adAdapterBase.onPause();
            }
        }
        // Worked cases: base not expired with a non-empty adapter gives false; base expired pauses
        // the adapter first, then destroys and gives true; a missing or empty adapter destroys
        // without pausing and gives true.
        if (expired || this.adapter == null || this.adapter.isEmpty()) {
            this.destroy();
            return true;
        }
        return false;
    }

    @Override
    public final void loadWithParams(HashMap params) {
        AdAdapterBase adapter;
        AdInfo adInfo = this.adInfo;
        int networkType = adInfo.type;
        // One proxy, built for each load, receives the events of whichever adapter is chosen.
        AdListenerProxy callback = new AdListenerProxy(this, 1);

        // Codes 11 and 20, and every code not listed here, all fall back to
        // FacebookInterstitialAdapter.
        if (networkType == 4) {
            InterstitialAdapter2 interstitialAdapter = new InterstitialAdapter2(callback, 0);
            adapter = interstitialAdapter;
            interstitialAdapter.adUnitId = "";
            interstitialAdapter.adSourceId = "";
            interstitialAdapter.price = -1.0D;
            interstitialAdapter.priceText = "";
            interstitialAdapter.adValue = -1.0D;
            interstitialAdapter.bidResponse = "";
        } else if (networkType == 6) {
            adapter = new InterstitialAdController(callback, 0);
        } else if (networkType == 11) {
            adapter = new FacebookInterstitialAdapter(callback, 0);
        } else if (networkType == 20) {
            adapter = new FacebookInterstitialAdapter(callback, 0);
        } else if (networkType == 22) {
            InterstitialAdController2 tradPlusController = new InterstitialAdController2(callback, 0);
            adapter = tradPlusController;
            tradPlusController.extraParam = "";
            tradPlusController.adUnitId = "";
        } else if (networkType == 26) {
            AnythinkInterstitialAdapter interstitialController = new AnythinkInterstitialAdapter(callback, 0);
            adapter = interstitialController;
            interstitialController.unitId = "";
            interstitialController.payload = "";
        } else {
            adapter = new FacebookInterstitialAdapter(callback, 0);
        }
        // Stored before load starts, so a destroy or isExpired reached during the load acts on
        // this new adapter.
        this.adapter = adapter;
        adapter.load(adInfo.id, params);
    }
}
