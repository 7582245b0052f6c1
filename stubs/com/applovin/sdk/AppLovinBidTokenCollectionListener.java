// Stand-in for the AppLovin SDK's AppLovinBidTokenCollectionListener (AppLovin SDK, not served): receives a collected bid token.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
    void onBidTokenCollected(String bidToken);
}
