package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import app.ads.BaseAdLoader;
import app.ads.AdapterFactory;

import org.jetbrains.annotations.NotNull;

/** The native strategy 0 of the app's TopOn custom native adapter, on the app's native loaders. */
public final class DefaultNativeStrategy extends DefaultStrategy {

    @NotNull
    @Override
    protected BaseAdLoader loaders() {
        return AdapterFactory.instance;
    }
}
