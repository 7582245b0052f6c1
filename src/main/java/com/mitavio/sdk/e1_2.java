package com.mitavio.sdk;

import app.ads.BaseAdLoader;
import app.ads.PrimaryTypeFactory;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

import org.jetbrains.annotations.NotNull;

/** The banner ad of the app's TradPlus custom banner adapter, priced by the app's banner loaders. */
public final class e1_2 extends TradplusCustomAd {
    public e1_2(@NotNull TPBaseAdapter adapter, @NotNull String unitId) {
        super(adapter, unitId);
    }

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return PrimaryTypeFactory.TYPE_A;
    }
}
