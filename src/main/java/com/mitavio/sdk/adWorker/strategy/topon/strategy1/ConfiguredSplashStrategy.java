package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import app.ads.BaseAdLoader;
import app.ads.PoolFactory;

import org.jetbrains.annotations.NotNull;

/** The splash strategy 1 of the app's TopOn custom splash adapter, on the app's splash loaders. */
public final class ConfiguredSplashStrategy extends ConfiguredStrategy {

    public ConfiguredSplashStrategy(@NotNull String placementId) {
        super(placementId);
    }

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return PoolFactory.DEFAULT_POOL;
    }
}
