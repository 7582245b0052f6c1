// Stand-in for Meta Audience Network's NativeAd (Meta Audience Network, not served): a placeholder native ad the app renders itself.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import standin.AdStandIns;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickViews) {
        if (mediaView != null) {
            mediaView.removeAllViews();
            mediaView.addView(AdStandIns.placeholder(mediaView.getContext()));
        }
        register(adView, clickViews);
    }
}
