/*
 * Adapts a custom rewarded-video source to the AnyThink mediation SDK by forwarding to a
 * NetworkAdapter strategy. The strategy is built on the first startBiddingRequest from the
 * "strategy" and "fs5j" values in localMap and cached in mStrategy. Readiness, placement id, name
 * and info map are all answered by that strategy. Before any bidding request they return false, an
 * empty string or null.
 */
package com.mitavio.sdk.api.toponCustom;

import android.app.Activity;
import android.content.Context;

import app.ads.NetworkAdapter;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.mitavio.sdk.adWorker.strategy.topon.strategy0.DefaultRewardStrategy;
import com.mitavio.sdk.adWorker.strategy.topon.strategy1.ConfiguredRewardStrategy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class RewardAdapter extends CustomRewardVideoAdapter {
    /**
     * Created lazily by startBiddingRequest and kept afterward; destory has no body, so it is
     * never released here.
     */
    private NetworkAdapter mStrategy;

    /**
     * No loading is done here; the bidding path does the work.
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localMap) {
    }

    /**
     * Empty body, so show presents nothing from this adapter.
     */
    @Override
    public void show(Activity activity) {

    }

    @Override
    public boolean startBiddingRequest(Context context, @NotNull Map<String, ?> bidRequestMap, Map<String, ?> localMap, ATBiddingListener biddingListener) {
        // Stays 0, the default strategy, when the map or key is absent; a value that is not a
        // decimal integer makes parseInt throw NumberFormatException.
        int strategy = 0;
        if (localMap != null && localMap.get("strategy") != null) {
            String str = localMap.get("strategy").toString();
            if (str != null) {
                strategy = Integer.parseInt(str);
            }
        }
        // Passed to the configured strategy only; empty when the key is missing.
        String fs5j = "";
        if (localMap != null && localMap.get("fs5j") != null) {
            String str = localMap.get("fs5j").toString();
            if (str != null) {
                fs5j = str;
            }
        }
        // The strategy is created once and reused for later bidding requests
        if (mStrategy == null) {
            // For example "1" or "2" builds the configured strategy, while "0" or "9" builds the
            // default one; on later calls the existing strategy is kept whatever the value.
            switch (strategy) {
                case 0:
                default:
                    mStrategy = new DefaultRewardStrategy();
                    break;
                case 1:
                    mStrategy = new ConfiguredRewardStrategy(fs5j);
                    break;
                case 2:
                    mStrategy = new ConfiguredRewardStrategy(fs5j);
                    break;
            }
        }
        // The default branch ensures a strategy exists; arguments are forwarded unchanged, then
        // true is returned.
        mStrategy.startBiddingRequest(context, bidRequestMap, localMap, biddingListener);
        return true;
    }

    @NotNull
    @Override
    public String getNetworkPlacementId() {
        // Missing strategy or a null id both yield an empty string.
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
        // Empty before the first bidding request, "custom" after it.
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
