// Stand-in for a minified Facebook core class (the attribution identifiers, replaced by a stand-in): no advertising or attribution id is served, so it holds none.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** Companion helpers. */
    public static final class a_3 {
        private a_3() {
        }

        public static a_2 a(Context context) {
            return new a_2();
        }
    }
}
