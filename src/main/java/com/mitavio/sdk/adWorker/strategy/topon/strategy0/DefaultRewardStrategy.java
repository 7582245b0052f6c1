package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import app.ads.BaseAdLoader;
import app.ads.SecondaryTypeFactory;

import org.jetbrains.annotations.NotNull;

/** The rewarded strategy 0 of the app's TopOn custom rewarded adapter, on the app's rewarded loaders. */
public final class DefaultRewardStrategy extends DefaultStrategy {

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return SecondaryTypeFactory.TYPE_B;
    }
}
