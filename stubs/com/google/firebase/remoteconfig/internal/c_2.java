// Stand-in for a minified Firebase Remote Config class (the fetch handler; service not served): holds the fetch back-off durations.
package com.google.firebase.remoteconfig.internal;

public final class c_2 {
    /** Back-off durations between failed fetches, in minutes, doubling each step. */
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    private c_2() {
    }
}
