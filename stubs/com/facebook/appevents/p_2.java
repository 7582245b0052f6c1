// Stand-in for a minified Facebook core class (an app events feature holder, replaced by a stand-in): its state flag.
package com.facebook.appevents;

public final class p_2 {
    public static int a;

    private p_2() {
    }
}
