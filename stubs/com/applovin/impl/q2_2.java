// Stand-in for a minified class of the AppLovin SDK (impl.q2_2) (AppLovin SDK, not served): SDK-internal ad mappers, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl;

public class q2_2 {
    public static Object u(v4_2 ad) {
        return null;
    }

    public static Object v(v4_2 ad) {
        return null;
    }

    public static Object w(v4_2 ad) {
        return null;
    }

    public static Object x(v4_2 ad) {
        return null;
    }

    public static Object y(v4_2 ad) {
        return null;
    }
}
