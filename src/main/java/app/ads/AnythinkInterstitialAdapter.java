/*
 * Wraps a com.anythink ATInterstitial behind the AdAdapterBase lifecycle of load, isEmpty, show,
 * onPause and clear. The ATInterstitial is created and given its listeners on the first load that
 * has a usable context, and it is reused after that. The unit id is dropped from the pending keys
 * of the provider registered under id 26 whenever the ad is found not ready, and on every show or
 * pause.
 */
package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import android.app.Activity;
import android.content.Context;

import com.anythink.interstitial.api.ATInterstitial;

import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class AnythinkInterstitialAdapter extends AdAdapterBase {

    public ATInterstitial interstitial;

    public String payload;

    public String unitId;

    public double ecpm;

    public AnythinkInterstitialAdapter(Object obj, int i) {
        super(obj, i);
    }

    /**
     * Does nothing unless provider 26 is an AnythinkSdkInitializer; it removes the unit id stored
     * by the latest load.
     */
    public final void removeCachedAd() {
        AdapterInitializer platformSdk = AdProviderRegistry.INSTANCE.getProvider(26);
        if (platformSdk instanceof AnythinkSdkInitializer) {
            AnythinkSdkInitializer initializer = (AnythinkSdkInitializer) platformSdk;
            String str = this.unitId;
            initializer.pendingKeys.remove(str);
        }
    }

    @Override
    public final void load(@NotNull String unitId, @NotNull HashMap hashMap) {
        AnythinkSdkInitializer.NetworkFilter.applyNetworkFilter(false);
        this.unitId = unitId;
        // A missing or non-String "fs5j" value is stored as "", so onPause and show always pass a
        // non-null payload to onBidError.
        Object payloadValue = hashMap.get("fs5j");
        String payload = payloadValue instanceof String ? (String) payloadValue : null;
        if (payload == null) {
            payload = "";
        }
        this.payload = payload;
        hashMap.get("xfk3");
        Context context = MyApp.getContext();
        Unit unit = null;
        if (context != null) {
            ATInterstitial current = this.interstitial;
            // Later loads reuse the existing object, which keeps the unit id it was built with
            // even though this.unitId is updated above.
            if (current == null) {
                this.interstitial = new ATInterstitial(context, unitId);
                if (!this.interstitial.isAdReady()) {
                    removeCachedAd();
                }
                ATInterstitial aTInterstitial = this.interstitial;
                if (aTInterstitial != null) {
                    aTInterstitial.setLocalExtra(hashMap);
                }
                ATInterstitial aTInterstitial2 = this.interstitial;
                if (aTInterstitial2 != null) {
                    aTInterstitial2.setAdSourceStatusListener(new AdSourceStatusListener(this, unitId));
                }
                ATInterstitial aTInterstitial3 = this.interstitial;
                if (aTInterstitial3 != null) {
                    aTInterstitial3.setAdListener(new InterstitialAndRewardListener(this, unitId));
                }
            } else if (!current.isAdReady()) {
                removeCachedAd();
            }
            ATInterstitial atInterstitial = this.interstitial;
            if (atInterstitial != null) {
                // unit is set only when load was actually called, so a null context or a missing
                // ad object ends in notifyLoadFailed(-10008, "ERROR_LOAD_NULL").
                atInterstitial.load();
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                return;
            }
        }
        notifyLoadFailed(-10008, "ERROR_LOAD_NULL");
    }

    @Override
    public final void clear() {
        ATInterstitial aTInterstitial = this.interstitial;
        if (aTInterstitial != null) {
            // Detaching the listener first stops the dropped object's ad callbacks from reaching
            // this adapter.
            aTInterstitial.setAdListener(null);
        }
        this.interstitial = null;
    }

    @Override
    public final boolean isEmpty() {
        ATInterstitial aTInterstitial = this.interstitial;
        if (aTInterstitial != null && !aTInterstitial.isAdReady()) {
            removeCachedAd();
        }
        ATInterstitial aTInterstitial2 = this.interstitial;
        if (aTInterstitial2 == null || !aTInterstitial2.isAdReady()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        onBidError(this.payload);
        removeCachedAd();
    }

    @Override
    public final boolean show(@NotNull Activity activity) {
        // The payload report and the key removal happen before the readiness check, so they take
        // place even when show returns false.
        onBidError(this.payload);
        removeCachedAd();
        ATInterstitial aTInterstitial = this.interstitial;
        boolean z = false;
        if (aTInterstitial != null && aTInterstitial.isAdReady()) {
            z = true;
        }
        if (!z) {
            return false;
        }
        ATInterstitial aTInterstitial2 = this.interstitial;
        if (aTInterstitial2 == null) {
            return true;
        }
        aTInterstitial2.show(activity);
        return true;
    }
}
