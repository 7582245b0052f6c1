// Stand-in for the AppLovin SDK's AppLovinNativeAdImpl (AppLovin SDK, not served): an SDK-internal ad mapper, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.v4_2;

public class AppLovinNativeAdImpl {
    public static Object u(v4_2 ad) {
        return null;
    }
}
