package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import app.ads.BaseAdLoader;
import app.ads.AdFactory;

import org.jetbrains.annotations.NotNull;

/** The interstitial strategy 1 of the app's TopOn custom interstitial adapter, on the app's interstitial loaders. */
public final class ConfiguredInterstitialStrategy extends ConfiguredStrategy {

    public ConfiguredInterstitialStrategy(@NotNull String placementId) {
        super(placementId);
    }

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return AdFactory.instance;
    }
}
