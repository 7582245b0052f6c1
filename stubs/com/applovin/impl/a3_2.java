// Stand-in for a minified class of the AppLovin SDK (impl.a3_2) (AppLovin SDK, not served): an SDK-internal ad mapper, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl;

public class a3_2 {
    public static Object h(v4_2 ad) {
        return null;
    }
}
