// Stand-in for the TradPlus ADX SDK's InnerAdView (TradPlus ADX SDK, not served): the ADX ad view inside an InnerActivity.
package com.tp.adx.sdk.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.ui.InnerActivity;

public class InnerAdView extends FrameLayout {
    public final InnerActivity activity;
    public TPInnerAdListener adListener;
    public InnerSendEventMessage eventMessage;

    public InnerAdView(InnerActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
