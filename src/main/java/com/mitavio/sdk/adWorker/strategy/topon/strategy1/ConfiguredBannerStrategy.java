package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import app.ads.BaseAdLoader;
import app.ads.PrimaryTypeFactory;

import org.jetbrains.annotations.NotNull;

/** The banner strategy 1 of the app's TopOn custom banner adapter, on the app's banner loaders. */
public final class ConfiguredBannerStrategy extends ConfiguredStrategy {

    public ConfiguredBannerStrategy(@NotNull String placementId) {
        super(placementId);
    }

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return PrimaryTypeFactory.TYPE_A;
    }
}
