// Stand-in for Meta Audience Network's NativeBannerAd (Meta Audience Network, not served): a placeholder native banner, rendered by NativeBannerAdView.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }
}
