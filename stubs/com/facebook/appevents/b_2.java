// Stand-in for a minified Facebook core class (an app events manager, replaced by a stand-in): its task has nothing to do without the SDK.
package com.facebook.appevents;

public final class b_2 {
    /** The single instance. */
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** The manager's task; app events are only logged locally here, so there is nothing to flush or start. */
    public static void a() {
    }
}
