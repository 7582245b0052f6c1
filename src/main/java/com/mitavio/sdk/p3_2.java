package com.mitavio.sdk;

import app.ads.BaseAdLoader;
import app.ads.AdFactory;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

import org.jetbrains.annotations.NotNull;

/** The interstitial ad of the app's TradPlus custom interstitial adapter, priced by the app's interstitial loaders. */
public final class p3_2 extends TradplusCustomAd {
    public p3_2(@NotNull TPBaseAdapter adapter, @NotNull String unitId) {
        super(adapter, unitId);
    }

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return AdFactory.instance;
    }
}
