/*
 * Splash adapter that never supplies an ad. Each load request is answered at once with a load
 * failure sent through the base class's mLoadAdapterListener. isReady is always false, and showAd
 * and clean do nothing. The network is named "V" with an empty version.
 */
package com.mitavio.sdk.api.tradplusCustom;

import util.LoadFailureReporter;

import android.content.Context;

import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SplashVAdapter extends TPSplashAdapter {

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localeInfo, Map<String, String> serverExtras) {
        // Neither the context nor the maps are read; the fixed message goes straight to the
        // listener.
        LoadFailureReporter.reportLoadFailed("Third-party network failed to provide an ad.", mLoadAdapterListener);
    }

    @Override
    public void showAd() {

    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        return "";
    }

    @NotNull
    @Override
    public String getNetworkName() {
        return "V";
    }

    @Override
    public boolean isReady() {
        // Always false, since no load in this class ever succeeds.
        return false;
    }

    @Override
    public void clean() {

    }
}
