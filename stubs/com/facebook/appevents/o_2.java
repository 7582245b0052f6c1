// Stand-in for a minified Facebook core class (a gatekeeper fetch callback of app events, replaced by a stand-in): waits in the fetch queue.
package com.facebook.appevents;

public final class o_2 {
}
