// Stand-in for a minified Facebook core class (the gatekeepers fetcher, replaced by a stand-in): no gatekeepers are served, so a fetch only empties the waiting queue.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class i_2 {
    /** The callbacks waiting for a fetch. */
    public static final ConcurrentLinkedQueue<Object> f = new ConcurrentLinkedQueue<>();

    private i_2() {
    }

    public static void d() {
        f.clear();
    }
}
