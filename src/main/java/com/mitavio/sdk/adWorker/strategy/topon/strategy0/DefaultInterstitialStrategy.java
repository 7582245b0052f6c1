package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import app.ads.BaseAdLoader;
import app.ads.AdFactory;

import org.jetbrains.annotations.NotNull;

/** The interstitial strategy 0 of the app's TopOn custom interstitial adapter, on the app's interstitial loaders. */
public final class DefaultInterstitialStrategy extends DefaultStrategy {

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return AdFactory.instance;
    }
}
