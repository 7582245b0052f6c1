/*
 * Connects a custom interstitial source to the AnyThink mediation SDK by delegating to a
 * NetworkAdapter strategy. The first startBiddingRequest picks and builds the strategy from
 * localMap's "strategy" and "fs5j" values and stores it in mStrategy. Later bidding requests reuse
 * it, and the readiness, placement id, name and info map getters read from it. Before that they
 * return false, an empty string or null.
 */
package com.mitavio.sdk.api.toponCustom;

import android.app.Activity;
import android.content.Context;

import app.ads.NetworkAdapter;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.mitavio.sdk.adWorker.strategy.topon.strategy0.DefaultInterstitialStrategy;
import com.mitavio.sdk.adWorker.strategy.topon.strategy1.ConfiguredInterstitialStrategy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class InterstitialAdapter extends CustomInterstitialAdapter {

    /**
     * Set once by the first bidding request and kept for the adapter's lifetime; destory does not
     * reset it.
     */
    private NetworkAdapter mStrategy;

    /**
     * Nothing happens here; loading is driven only through startBiddingRequest.
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localMap) {
    }

    /**
     * Empty body, so calling show draws nothing from this adapter.
     */
    @Override
    public void show(Activity activity) {

    }

    @Override
    public boolean startBiddingRequest(Context context, @NotNull Map<String, ?> bidRequestMap, Map<String, ?> localMap, ATBiddingListener biddingListener) {
        // Defaults to 0 when localMap or the key is missing; a non-numeric value such as "abc"
        // makes parseInt throw NumberFormatException to the caller.
        int strategy = 0;
        if (localMap != null && localMap.get("strategy") != null) {
            String str = localMap.get("strategy").toString();
            if (str != null) {
                strategy = Integer.parseInt(str);
            }
        }
        // Read for the configured strategy only; an absent key leaves it empty.
        String fs5j = "";
        if (localMap != null && localMap.get("fs5j") != null) {
            String str = localMap.get("fs5j").toString();
            if (str != null) {
                fs5j = str;
            }
        }
        // The strategy is created once and reused for later bidding requests
        if (mStrategy == null) {
            // 1 and 2 both create the configured strategy, while 0 and unlisted values like 5
            // create the default one. The choice is made only on the first call.
            switch (strategy) {
                case 0:
                default:
                    mStrategy = new DefaultInterstitialStrategy();
                    break;
                case 1:
                    mStrategy = new ConfiguredInterstitialStrategy(fs5j);
                    break;
                case 2:
                    mStrategy = new ConfiguredInterstitialStrategy(fs5j);
                    break;
            }
        }
        // The default branch guarantees a strategy exists here; the call forwards every argument
        // and then reports true.
        mStrategy.startBiddingRequest(context, bidRequestMap, localMap, biddingListener);
        return true;
    }

    @NotNull
    @Override
    public String getNetworkPlacementId() {
        // Falls back to an empty string when there is no strategy or it returns a null id.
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
        // Empty until the first bidding request has created a strategy, "custom" afterward.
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
