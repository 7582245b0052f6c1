// Stand-in for Meta Audience Network's NativeAdLayout (Meta Audience Network, not served): a plain container view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
