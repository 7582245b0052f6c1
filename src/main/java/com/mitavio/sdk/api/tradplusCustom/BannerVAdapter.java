/*
 * Banner adapter that never supplies an ad. Each load request is answered at once with a load
 * failure sent through the base class's mLoadAdapterListener. Its network is always named "V",
 * with an empty version.
 */
package com.mitavio.sdk.api.tradplusCustom;

import util.LoadFailureReporter;

import android.content.Context;

import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BannerVAdapter extends TPBannerAdapter {

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localeInfo, Map<String, String> serverInfo) {
        // Neither the context nor the maps are read; the fixed message goes straight to the
        // listener.
        LoadFailureReporter.reportLoadFailed("Third-party network failed to provide an ad.", mLoadAdapterListener);
    }

    @Override
    public void clean() {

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

}
