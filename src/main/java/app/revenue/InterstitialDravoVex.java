/*
 * Policy that allows only interstitial ads, and only while the lazily created feature flags are
 * enabled; revenue is ignored.
 */
package app.revenue;

import dravovex.AdInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.lifecycle.FeatureFlags;


import org.jetbrains.annotations.NotNull;

public final class InterstitialDravoVex implements DravoVex {

    /**
     * FeatureFlags is built through SwitchSupplier kind 0 on the first interstitial check, because
     * the type test short-circuits before it.
     */
    @NotNull
    public final Lazy frequencyCap = LazyKt.lazy(new SwitchSupplier(0));

    @Override
    public final boolean allowAd(@NotNull AdInfo pType) {
        return pType == AdInfo.Interstitial && ((FeatureFlags) frequencyCap.getValue()).isEnabled();
    }

    @Override
    public final void addRevenue(double delta) {
    }
}
