package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import app.ads.BaseAdLoader;
import app.ads.PoolFactory;

import org.jetbrains.annotations.NotNull;

/** The splash strategy 0 of the app's TopOn custom splash adapter, on the app's splash loaders. */
public final class DefaultSplashStrategy extends DefaultStrategy {

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return PoolFactory.DEFAULT_POOL;
    }
}
