package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import app.ads.BaseAdLoader;
import app.ads.AdapterFactory;

import org.jetbrains.annotations.NotNull;

/** The native strategy 1 of the app's TopOn custom native adapter, on the app's native loaders. */
public final class ConfiguredNativeStrategy extends ConfiguredStrategy {

    public ConfiguredNativeStrategy(@NotNull String placementId) {
        super(placementId);
    }

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return AdapterFactory.instance;
    }
}
