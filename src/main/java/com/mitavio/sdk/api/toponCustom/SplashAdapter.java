/*
 * Links a custom splash source into the AnyThink mediation SDK, delegating to a NetworkAdapter
 * strategy. The first startBiddingRequest chooses the default or configured strategy from
 * localMap's "strategy" and "fs5j" entries and caches it in mStrategy. Readiness, placement id,
 * name and info map are read from that cache. Before any bidding request they return false, an
 * empty string or null.
 */
package com.mitavio.sdk.api.toponCustom;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.ads.NetworkAdapter;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.mitavio.sdk.adWorker.strategy.topon.strategy0.DefaultSplashStrategy;
import com.mitavio.sdk.adWorker.strategy.topon.strategy1.ConfiguredSplashStrategy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SplashAdapter extends CustomSplashAdapter {

    /**
     * Null until the first bidding request, then reused; destory does not reset it.
     */
    private NetworkAdapter mStrategy;

    /**
     * Nothing is loaded here; the bidding request path does all the work.
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localMap) {
    }

    /**
     * Empty body, so neither the activity nor the container receives any view from this adapter.
     */
    @Override
    public void show(Activity activity, ViewGroup container) {

    }

    @Override
    public boolean startBiddingRequest(Context context, @NotNull Map<String, ?> bidRequestMap, Map<String, ?> localMap, ATBiddingListener biddingListener) {
        // A missing map or key leaves 0, meaning the default strategy; a non-numeric value makes
        // parseInt throw NumberFormatException out of this method.
        int strategy = 0;
        if (localMap != null && localMap.get("strategy") != null) {
            String str = localMap.get("strategy").toString();
            if (str != null) {
                strategy = Integer.parseInt(str);
            }
        }
        // Consumed only by the configured strategy; remains empty if absent.
        String fs5j = "";
        if (localMap != null && localMap.get("fs5j") != null) {
            String str = localMap.get("fs5j").toString();
            if (str != null) {
                fs5j = str;
            }
        }
        // The strategy is created once and reused for later bidding requests
        if (mStrategy == null) {
            // Values 1 and 2 both lead to the configured strategy; 0, negatives and anything above
            // 2 lead to the default. Only the first call's value matters.
            switch (strategy) {
                case 0:
                default:
                    mStrategy = new DefaultSplashStrategy();
                    break;
                case 1:
                    mStrategy = new ConfiguredSplashStrategy(fs5j);
                    break;
                case 2:
                    mStrategy = new ConfiguredSplashStrategy(fs5j);
                    break;
            }
        }
        // A strategy is guaranteed by the default branch; every argument is passed along, and true
        // follows the call.
        mStrategy.startBiddingRequest(context, bidRequestMap, localMap, biddingListener);
        return true;
    }

    @NotNull
    @Override
    public String getNetworkPlacementId() {
        // Returns an empty string instead of null so the @NotNull contract is kept.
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
        // "custom" appears only after a strategy has been built by a bidding request.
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
