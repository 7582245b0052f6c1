// Stand-in for the TradPlus SDK's TPBaseAdapter (vendor SDK, not served): base of custom network adapters the app writes.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

public abstract class TPBaseAdapter {
    /** Set by the SDK before loadCustomAd; the adapter reports its load outcome here. */
    public TPLoadAdapterListener mLoadAdapterListener;

    /** Receives a client-side bidding token; the app's adapters only hand it on. */
    public interface OnC2STokenListener {
        /** The bid answer; the price stands under "ecpm". */
        void onC2SBiddingResult(Map<String, Object> result);

        void onC2SBiddingFailed(String code, String msg);
    }

    public abstract void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public boolean isReady() {
        return false;
    }

    public void clean() {
    }

    public void getC2SBidding(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras, OnC2STokenListener listener) {
    }

    public void setLossNotifications(String winnerPrice, String lossNetworkId, String lossReason) {
    }
}
