package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import app.ads.BaseAdLoader;
import app.ads.PrimaryTypeFactory;

import org.jetbrains.annotations.NotNull;

/** The banner strategy 0 of the app's TopOn custom banner adapter, on the app's banner loaders. */
public final class DefaultBannerStrategy extends DefaultStrategy {

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return PrimaryTypeFactory.TYPE_A;
    }
}
