// Stand-in for a minified Facebook core class (the user settings manager, replaced by a stand-in): whether app events are logged automatically.
package com.facebook;

public final class o_2 {
    private o_2() {
    }

    /** Follows FacebookSdk.setAutoInitEnabled. */
    public static boolean c() {
        return e_2.isAutoInitEnabled();
    }
}
