// Stand-in for a shrinker-merged helper placed in Gson's internal package (no artifact has it): holds the foreground state and the enabled switch that the app reports to the ad code.
package com.google.gson.internal;

public final class e_2 {
    static volatile boolean foreground;
    static volatile boolean enabled;

    public static void d(boolean isForeground) {
        foreground = isForeground;
    }

    public static void k(boolean isEnabled) {
        enabled = isEnabled;
    }
}
