package com.mitavio.sdk;

import app.ads.BaseAdLoader;
import app.ads.AdapterFactory;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

import org.jetbrains.annotations.NotNull;

/** The native ad of the app's TradPlus custom native adapter, priced by the app's native loaders. */
public final class f4_2 extends TradplusCustomAd {
    public f4_2(@NotNull TPBaseAdapter adapter, @NotNull String unitId) {
        super(adapter, unitId);
    }

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return AdapterFactory.instance;
    }
}
