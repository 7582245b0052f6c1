// Stand-in for a minified class of the AppLovin SDK (impl.p_2) (AppLovin SDK, not served): an SDK view controller's click handler, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl;

import android.view.View;

public class p_2 {
    public static void b(p_2 controller, View view) {
    }
}
