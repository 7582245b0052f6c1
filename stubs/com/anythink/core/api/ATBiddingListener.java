// Stand-in for the AnyThink SDK's ATBiddingListener (TopOn/AnyThink SDK, not served): receives a custom adapter's bid; the app's adapters only hand it on.
package com.anythink.core.api;

public interface ATBiddingListener {
    /** The custom adapter's bid answer: a price, or a failure with its reason. */
    void onC2SBidResult(ATBiddingResult result);
}
