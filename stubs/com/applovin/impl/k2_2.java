// Stand-in for a minified class of the AppLovin SDK (impl.k2_2) (AppLovin SDK, not served): holds the SDK's internal callback interface the app's handler implements.
package com.applovin.impl;

public class k2_2 {
    public interface a_2 {
        void a(d2_2 first, j2_2 second);
    }
}
