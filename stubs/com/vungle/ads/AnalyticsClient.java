// Stand-in for the Vungle SDK's AnalyticsClient (Vungle SDK, not served): SDK metrics; the stand-in collects none, so there is nothing to flush.
package com.vungle.ads;

public class AnalyticsClient {
    public static void b() {
    }
}
