// Stand-in for a minified Facebook core class (the feature manager, replaced by a stand-in): holds the feature callback type.
package com.facebook.internal;

public final class e_2 {
    private e_2() {
    }

    /** Told whether a feature is enabled. */
    public interface a_2 {
        void f(boolean enabled);
    }
}
