// Stand-in for a minified class of the AppLovin SDK (impl.q6_2) (AppLovin SDK, not served): an SDK task, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;

public class q6_2 {
    public static void a(q6_2 task, j_2 sdk, d2_2 first, j2_2 second) {
    }
}
