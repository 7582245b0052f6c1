package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import android.content.Context;
import android.view.View;

import app.ads.BaseAdLoader;
import app.ads.BidNotifier;
import app.ads.NetworkAdapter;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Strategy 1 of the app's TopOn custom adapters: a client-to-server bid for the unit id given at
 * construction (the "fs5j" extra), handed to that unit's loader; its bid manager answers it once
 * with a price, a failure, or that the ad went unready.
 */
public abstract class ConfiguredStrategy implements NetworkAdapter, ToponStrategy1Notify {
    public final String placementId;
    public String requestId = "";
    public double price;
    public boolean ready;
    public ATBiddingListener biddingListener;

    public ConfiguredStrategy(@NotNull String placementId) {
        this.placementId = placementId;
    }

    /** The app's loaders of this ad format, keyed by unit id. */
    @NotNull
    protected abstract BaseAdLoader loaders();

    @Override
    public View getBannerView() {
        // The app shows its own cached ads; the custom adapter has no view of its own.
        return null;
    }

    @Override
    public HashMap getNetworkInfoMap() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("placement", placementId);
        info.put("price", price);
        return info;
    }

    @NotNull
    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdReady() {
        return ready;
    }

    @Override
    public void startBiddingRequest(Context context, @NotNull Map map, Map map2, ATBiddingListener aTBiddingListener) {
        // The request id comes with the server extras ("xfk3"), as for the TradPlus adapters.
        Object id = map.get("xfk3");
        requestId = id != null ? id.toString() : "";
        biddingListener = aTBiddingListener;
        ready = false;
        Object notifier = loaders().loadedAds.get(placementId);
        if (notifier instanceof BidNotifier) {
            ((BidNotifier) notifier).setStrategyCallback(this);
        } else {
            onC2SFailed();
        }
    }

    @NotNull
    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void onC2SSuccess(double price) {
        this.price = price;
        ready = true;
        if (biddingListener != null) {
            biddingListener.onC2SBidResult(ATBiddingResult.success(price, requestId));
        }
    }

    @Override
    public void onC2SFailed() {
        ready = false;
        if (biddingListener != null) {
            biddingListener.onC2SBidResult(ATBiddingResult.fail("no bid for " + placementId));
        }
    }

    @Override
    public void onToponCustomUnReady() {
        ready = false;
    }
}
