package app.revenue;

import dravovex.AdInfo;

import app.coroutine.Lazies;
import app.coroutine.LazyValue;

import app.lifecycle.FeatureFlags;

import flashlight.RoleRequestFlag;

import org.jetbrains.annotations.NotNull;

public final class InterstitialDravoVex implements DravoVex {

    @NotNull
    public final LazyValue frequencyCap = Lazies.lazySynchronized(new RoleRequestFlag(1));

    @Override
    public final boolean allowAd(@NotNull AdInfo pType) {
        return pType == AdInfo.Interstitial && ((FeatureFlags) frequencyCap.getValue()).isEnabled();
    }

    @Override
    public final void addRevenue(double delta) {
    }
}
