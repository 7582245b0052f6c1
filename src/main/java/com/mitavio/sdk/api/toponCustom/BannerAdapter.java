/*
 * Plugs a custom banner source into the AnyThink mediation SDK by handing each call to a
 * NetworkAdapter strategy. The strategy is built on the first startBiddingRequest from the
 * "strategy" and "fs5j" entries of localMap, then kept in mStrategy. The view, readiness,
 * placement id, name and info map getters all read from it. Before any bidding request has run
 * they fall back to null, false or an empty string.
 */
package com.mitavio.sdk.api.toponCustom;

import android.content.Context;
import android.view.View;

import app.ads.NetworkAdapter;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.mitavio.sdk.adWorker.strategy.topon.strategy0.DefaultBannerStrategy;
import com.mitavio.sdk.adWorker.strategy.topon.strategy1.ConfiguredBannerStrategy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BannerAdapter extends CustomBannerAdapter {

    /**
     * Null until the first bidding request and never cleared afterward, since destory has an empty
     * body.
     */
    private NetworkAdapter mStrategy;

    /**
     * Empty body, so nothing is loaded on this path; all work goes through startBiddingRequest.
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localMap) {
    }

    @Override
    public boolean startBiddingRequest(Context context, @NotNull Map<String, ?> bidRequestMap, Map<String, ?> localMap, ATBiddingListener biddingListener) {
        // A missing map or key keeps 0, which picks the default strategy; a value that is not a
        // decimal integer makes parseInt throw NumberFormatException out of this method.
        int strategy = 0;
        if (localMap != null && localMap.get("strategy") != null) {
            String str = localMap.get("strategy").toString();
            if (str != null) {
                strategy = Integer.parseInt(str);
            }
        }
        // Used only by the configured strategy; stays empty when the key is absent.
        String fs5j = "";
        if (localMap != null && localMap.get("fs5j") != null) {
            String str = localMap.get("fs5j").toString();
            if (str != null) {
                fs5j = str;
            }
        }
        // The strategy is created once and reused for later bidding requests
        if (mStrategy == null) {
            // Values 1 and 2 both build the configured strategy with fs5j; 0 and any other number,
            // such as -1 or 7, fall to the default branch. Once mStrategy exists, a different
            // strategy value on a later call is ignored.
            switch (strategy) {
                case 0:
                default:
                    mStrategy = new DefaultBannerStrategy();
                    break;
                case 1:
                    mStrategy = new ConfiguredBannerStrategy(fs5j);
                    break;
                case 2:
                    mStrategy = new ConfiguredBannerStrategy(fs5j);
                    break;
            }
        }
        // mStrategy cannot be null here because the default branch covers every value; the
        // listener and both maps are passed to the strategy unchanged, and true is returned once
        // this call completes.
        mStrategy.startBiddingRequest(context, bidRequestMap, localMap, biddingListener);
        return true;
    }

    @Override
    public View getBannerView() {
        return mStrategy != null ? mStrategy.getBannerView() : null;
    }

    @NotNull
    @Override
    public String getNetworkPlacementId() {
        // A null id from the strategy is turned into an empty string to keep the @NotNull
        // contract.
        if (mStrategy != null) {
            String placementId = mStrategy.getNetworkPlacementId();
            if (placementId != null) {
                return placementId;
            }
        }
        return "";
    }

    @NotNull
    @Override
    public String getNetworkSDKVersion() {
        return "";
    }

    @NotNull
    @Override
    public String getNetworkName() {
        // Reports "custom" only once a strategy exists, that is, after the first bidding request.
        return mStrategy != null ? "custom" : "";
    }

    @Override
    public void destory() {

    }

    @Override
    public boolean isAdReady() {
        return mStrategy != null && mStrategy.isAdReady();
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return mStrategy != null ? mStrategy.getNetworkInfoMap() : null;
    }
}
