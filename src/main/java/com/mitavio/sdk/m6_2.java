package com.mitavio.sdk;

import app.ads.BaseAdLoader;
import app.ads.SecondaryTypeFactory;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

import org.jetbrains.annotations.NotNull;

/** The rewarded ad of the app's TradPlus custom rewarded adapter, priced by the app's rewarded loaders. */
public final class m6_2 extends TradplusCustomAd {
    public m6_2(@NotNull TPBaseAdapter adapter, @NotNull String unitId) {
        super(adapter, unitId);
    }

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return SecondaryTypeFactory.TYPE_B;
    }
}
