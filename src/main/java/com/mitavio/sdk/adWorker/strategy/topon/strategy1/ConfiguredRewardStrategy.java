package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import app.ads.BaseAdLoader;
import app.ads.SecondaryTypeFactory;

import org.jetbrains.annotations.NotNull;

/** The rewarded strategy 1 of the app's TopOn custom rewarded adapter, on the app's rewarded loaders. */
public final class ConfiguredRewardStrategy extends ConfiguredStrategy {

    public ConfiguredRewardStrategy(@NotNull String placementId) {
        super(placementId);
    }

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return SecondaryTypeFactory.TYPE_B;
    }
}
