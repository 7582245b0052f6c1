// Stand-in for a minified class of the AppLovin SDK (impl.l2_2) (AppLovin SDK, not served): hands a collected bid token to its listener.
package com.applovin.impl;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class l2_2 {
    public static void I(AppLovinBidTokenCollectionListener listener, String bidToken) {
        listener.onBidTokenCollected(bidToken);
    }
}
