// Stand-in for the Vungle SDK's AndroidPlatform (Vungle SDK, not served): device-info holder; its callbacks are reached only with SDK objects, which the stand-in never creates.
package com.vungle.ads.internal.platform;

public class AndroidPlatform {
    /** Hands the platform's user agent to a callback. */
    public static void a(AndroidPlatform platform, Object callback) {
    }

    /** Stores the App Set id info once fetched. */
    public static void b(AndroidPlatform platform, Object appSetIdInfo) {
    }
}
