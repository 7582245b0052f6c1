// Stand-in for the TradPlus ADX SDK's InnerConductView (TradPlus ADX SDK, not served): the end-card view of an ADX ad and its JavaScript callback.
package com.tp.adx.sdk.ui.views;

import android.widget.FrameLayout;

public class InnerConductView extends FrameLayout {
    public final InnerAdView owner;
    public InnerJsCallback jsCallback;

    public InnerConductView(InnerAdView owner) {
        super(owner.getContext());
        this.owner = owner;
    }

    public static class InnerJsCallback {
        public final InnerConductView parent;

        public InnerJsCallback(InnerConductView parent) {
            this.parent = parent;
        }
    }
}
