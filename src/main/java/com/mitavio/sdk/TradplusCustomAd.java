package com.mitavio.sdk;

import android.content.Context;

import app.ads.BaseAdAdapter;
import app.ads.BaseAdLoader;
import app.ads.BidNotifier;

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The ad behind one of the app's TradPlus custom adapters: a client-to-server bid request is handed
 * to the app's loader of the unit id, whose bid manager answers it once with a price, a failure, or
 * that the ad went unready.
 */
public abstract class TradplusCustomAd extends BaseAdAdapter implements TradplusBidNotify {
    /** The app's unit id (the adapter's "fs5j" extra) whose loader prices this ad. */
    public final String unitId;
    public TPBaseAdapter.OnC2STokenListener bidListener;

    public TradplusCustomAd(@NotNull TPBaseAdapter adapter, @NotNull String unitId) {
        super(adapter);
        this.unitId = unitId;
    }

    /** The app's loaders of this ad format, keyed by unit id. */
    @NotNull
    protected abstract BaseAdLoader loaders();

    @Override
    public void requestBidding(Context context, Map<String, Object> map, Map<String, String> map2, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        super.requestBidding(context, map, map2, onC2STokenListener);
        this.bidListener = onC2STokenListener;
        Object notifier = loaders().loadedAds.get(unitId);
        if (notifier instanceof BidNotifier) {
            ((BidNotifier) notifier).setTradplusCallback(this);
        } else {
            // No loader runs for this unit, so there is no price to wait for.
            onC2SFailed();
        }
    }

    @NotNull
    @Override
    public String getRequestId() {
        return adId;
    }

    @Override
    public void onC2SSuccess(double price) {
        isLoaded = true;
        if (bidListener != null) {
            HashMap<String, Object> result = new HashMap<>();
            result.put("ecpm", price);
            bidListener.onC2SBiddingResult(result);
        }
    }

    @Override
    public void onC2SFailed() {
        isLoaded = false;
        if (bidListener != null) {
            bidListener.onC2SBiddingFailed("", "no bid");
        }
    }

    @Override
    public void onCustomUnReady() {
        isLoaded = false;
    }
}
