// Stand-in for the AnyThink SDK's ATNativeAdView (TopOn/AnyThink SDK, not served): the container a native ad is rendered in.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
