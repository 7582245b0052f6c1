// Stand-in for a minified Facebook core class (the SDK logger, replaced by a stand-in): its companion instance.
package com.facebook.internal;

public final class l_2 {
    /** The companion. */
    public static final a_2 b = new a_2();

    private l_2() {
    }

    /** The logger's companion. */
    public static final class a_2 {
        a_2() {
        }
    }
}
