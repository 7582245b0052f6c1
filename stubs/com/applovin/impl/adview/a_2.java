// Stand-in for a minified class of the AppLovin SDK (impl.adview.a_2) (AppLovin SDK, not served): the SDK's ad view controller, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl.adview;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void n(a_2 controller, AppLovinAd ad) {
    }
}
