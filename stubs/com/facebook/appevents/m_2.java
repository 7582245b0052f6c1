// Stand-in for a minified Facebook core class (a task of the app events SDK, replaced by a stand-in): runs nothing without the SDK.
package com.facebook.appevents;

public final class m_2 implements Runnable {
    public m_2(int kind) {
    }

    @Override
    public void run() {
    }
}
