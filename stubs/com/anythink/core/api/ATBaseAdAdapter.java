// Stand-in for the AnyThink SDK's ATBaseAdAdapter (TopOn/AnyThink SDK, not served): base of custom network adapters the app writes.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public boolean isAdReady() {
        return false;
    }

    /** Returns true when the adapter bids itself and will answer through the listener. */
    public boolean startBiddingRequest(Context context, Map<String, ?> serverExtra, Map<String, ?> localExtra, ATBiddingListener listener) {
        return false;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }
}
