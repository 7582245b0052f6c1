// Stand-in for the AppLovin SDK's MaxAdViewImpl (AppLovin SDK, not served): the MAX banner implementation, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.s2_2;

public class MaxAdViewImpl {
    public static void l(MaxAdViewImpl view, s2_2 ad) {
    }
}
