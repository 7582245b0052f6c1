/*
 * Listener for the open ad started by AdOpenDispatcher that maps ad events to the caller's Boolean
 * callback and updates cooldown and daily counters. Close starts cooling for "OPEN_AD" and the
 * placement, then reports TRUE. A show failure reports FALSE. A show logs an attempt and
 * increments a per-day counter for the placement. A click reports TRUE only for NativeBannerAd2
 * slots.
 */
package ads.delegate;

import androidx.credentials.playservices.controllers.CredentialProviderController$Companion$$ExternalSyntheticOutline0;

import java.util.List;

import app.alnolix.Cooldown;
import dravovex.AdErrorCode;
import dravovex.AdSlot;
import app.consent.GlobalKt;
import app.ads2.AnalyticsAdListener;
import app.ads3.NativeBannerAd2;
import app.logging.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.Analytics;

public final class PageAdCallback extends AnalyticsAdListener {
    public final Cooldown cooldown;
    public final Function1<Boolean, Unit> callback;
    public final AdSlot<?> slot;

    public PageAdCallback(Cooldown cooldown, Function1 function1, AdSlot adSlot) {
        super(1);
        this.cooldown = cooldown;
        this.callback = function1;
        this.slot = adSlot;
    }

    @Override
    public final void onClick(String str, String str2) {
        super.onClick(str, str2);
        AdSlot<?> slot = this.slot;
        // For other slot types a click does not complete the flow; close or failure does.
        if ((slot instanceof NativeBannerAd2 ? (NativeBannerAd2) slot : null) != null) {
            this.callback.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onClose() {
        Cooldown cooldown = this.cooldown;
        cooldown.getClass();
        // Cooling is started for both keys before the callback, so a caller that retries at once
        // already sees the cooldown.
        cooldown.startCooling("OPEN_AD");
        cooldown.startCooling(cooldown.entry.getPlacementName());
        this.callback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onShow(String str) {
        super.onShow(str);
        Cooldown cooldown = this.cooldown;
        Analytics.log("ad_try_result&p=" + cooldown.entry.getPlacementName(), null);
        String adUnitId = cooldown.entry.getPlacementName();
        KvStore store = KvStore.INSTANCE;
        // Per-day show counter for this ad unit
        String key = CredentialProviderController$Companion$$ExternalSyntheticOutline0.m("limit_", GlobalKt.getDaysSinceInstall(), adUnitId);
        String readKey = "limit_" + GlobalKt.getDaysSinceInstall() + adUnitId;
        store.getClass();
        int count = KvStore.getInt(readKey, 0) + 1;
        store.getClass();
        KvStore.putInt(count, key);
    }

    @Override
    public final void onShowFailed(String str, AdErrorCode adErrorCode, int i, String str2) {
        super.onShowFailed(str, adErrorCode, i, str2);
        // Show failures end the flow with FALSE, after the base listener has handled the failure.
        this.callback.invoke(Boolean.FALSE);
    }
}
