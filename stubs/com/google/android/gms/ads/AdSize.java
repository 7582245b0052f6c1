// Stand-in for Google Mobile Ads' AdSize (Google Mobile Ads, play-services-ads not served): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner: 50 dp high on phones, 90 dp from tablet widths (728 dp) up. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    public int getHeight() {
        return height;
    }
}
