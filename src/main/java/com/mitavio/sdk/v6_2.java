package com.mitavio.sdk;

import app.ads.BaseAdLoader;
import app.ads.PoolFactory;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

import org.jetbrains.annotations.NotNull;

/** The splash ad of the app's TradPlus custom splash adapter, priced by the app's splash loaders. */
public final class v6_2 extends TradplusCustomAd {
    public v6_2(@NotNull TPBaseAdapter adapter, @NotNull String unitId) {
        super(adapter, unitId);
    }

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return PoolFactory.DEFAULT_POOL;
    }
}
