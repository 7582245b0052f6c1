/*
 * Exposes a custom native ad source to the AnyThink mediation SDK through a NetworkAdapter
 * strategy chosen on the first startBiddingRequest. The "strategy" and "fs5j" entries of localMap
 * decide whether the default or the configured strategy is built, and the result is cached in
 * mStrategy. The placement id, name and info map methods read from that cached strategy. Before it
 * exists they answer with an empty string or null.
 */
package com.mitavio.sdk.api.toponCustom;

import android.content.Context;

import app.ads.NetworkAdapter;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.mitavio.sdk.adWorker.strategy.topon.strategy0.DefaultNativeStrategy;
import com.mitavio.sdk.adWorker.strategy.topon.strategy1.ConfiguredNativeStrategy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class NativeAdapter extends CustomNativeAdapter {

    /**
     * Null until the first bidding request; once set it is reused for every later request and
     * never cleared.
     */
    private NetworkAdapter mStrategy;

    /**
     * Custom ad source requests ad
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localMap) {
    }

    /**
     * SDK get current ad source version
     */
    @NotNull
    @Override
    public String getNetworkSDKVersion() {
        return "";
    }

    /**
     * Give the name of ad source
     */
    @NotNull
    @Override
    public String getNetworkName() {
        return mStrategy != null ? "custom" : "";
    }

    /**
     * Empty body, so the cached strategy is left in place.
     */
    @Override
    public void destory() {

    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // Returns null when no bidding request has run yet.
        return mStrategy != null ? mStrategy.getNetworkInfoMap() : null;
    }

    @Override
    public boolean startBiddingRequest(Context context, @NotNull Map<String, ?> bidRequestMap, Map<String, ?> localMap, ATBiddingListener biddingListener) {
        // A missing map or key leaves 0, the default strategy; a value such as "x" makes parseInt
        // throw NumberFormatException out of this method.
        int strategy = 0;
        if (localMap != null && localMap.get("strategy") != null) {
            String str = localMap.get("strategy").toString();
            if (str != null) {
                strategy = Integer.parseInt(str);
            }
        }
        // Only the configured strategy receives this value; it stays empty if absent.
        String fs5j = "";
        if (localMap != null && localMap.get("fs5j") != null) {
            String str = localMap.get("fs5j").toString();
            if (str != null) {
                fs5j = str;
            }
        }
        // The strategy is created once and reused for later bidding requests
        if (mStrategy == null) {
            // Both 1 and 2 map to the configured strategy with fs5j, and 0 or any other number,
            // e.g. 3, maps to the default one. Later calls keep whichever was built first.
            switch (strategy) {
                case 0:
                default:
                    mStrategy = new DefaultNativeStrategy();
                    break;
                case 1:
                    mStrategy = new ConfiguredNativeStrategy(fs5j);
                    break;
                case 2:
                    mStrategy = new ConfiguredNativeStrategy(fs5j);
                    break;
            }
        }
        // Always non-null at this point thanks to the default branch; every argument is passed
        // through, and true is returned after the strategy call.
        mStrategy.startBiddingRequest(context, bidRequestMap, localMap, biddingListener);
        return true;
    }

    @NotNull
    @Override
    public String getNetworkPlacementId() {
        // A null from the strategy becomes an empty string so the @NotNull promise holds.
        if (mStrategy != null) {
            String placementId = mStrategy.getNetworkPlacementId();
            if (placementId != null) {
                return placementId;
            }
        }
        return "";
    }
}
