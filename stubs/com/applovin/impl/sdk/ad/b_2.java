// Stand-in for a minified class of the AppLovin SDK (impl.sdk.ad.b_2) (AppLovin SDK, not served): SDK-internal ad mappers, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public class b_2 {
    public static Object D(v4_2 ad) {
        return null;
    }

    public static Object G(v4_2 ad) {
        return null;
    }

    public static Object H(v4_2 ad) {
        return null;
    }

    public static Object y(v4_2 ad) {
        return null;
    }
}
