// Stand-in for a minified class of the AppLovin SDK (impl.h2_2) (AppLovin SDK, not served): an SDK task, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl;

import android.content.Context;

public class h2_2 {
    public static void a(h2_2 task, Context context) {
    }
}
