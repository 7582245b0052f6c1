package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import android.content.Context;
import android.view.View;

import app.ads.BaseAdLoader;
import app.ads.BidNotifier;
import app.ads.NetworkAdapter;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.api.toponCustom.ToponNotify;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Strategy 0 of the app's TopOn custom adapters: the bid notice goes to the loader of the unit id
 * (the "fs5j" extra), whose loading strategy prices nothing for it; the bid is answered from
 * whether that loader already holds a loaded ad.
 */
public abstract class DefaultStrategy implements NetworkAdapter, ToponNotify {
    public String placementId = "";
    public boolean ready;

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
        Object unit = map2 != null ? map2.get("fs5j") : null;
        placementId = unit != null ? unit.toString() : "";
        Object notifier = loaders().loadedAds.get(placementId);
        ready = false;
        if (notifier instanceof BidNotifier) {
            BidNotifier bidNotifier = (BidNotifier) notifier;
            bidNotifier.setBidCallback(this);
            ready = bidNotifier.isLoaded();
        }
        if (aTBiddingListener != null) {
            aTBiddingListener.onC2SBidResult(ready ? ATBiddingResult.success(0.0, placementId) : ATBiddingResult.fail("no ad loaded for " + placementId));
        }
    }

    @Override
    public void onToponCustomUnReady() {
        ready = false;
    }
}
