// Stand-in for the AppLovin SDK's AppLovinAdServiceImpl (AppLovin SDK, not served): the ad service, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl.sdk;

import com.applovin.impl.p1_2;

public class AppLovinAdServiceImpl {
    public static void d(AppLovinAdServiceImpl service, p1_2 request) {
    }
}
