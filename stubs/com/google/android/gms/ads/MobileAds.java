// Stand-in for Google Mobile Ads' MobileAds (Google Mobile Ads, play-services-ads not served): nothing to initialise for the placeholder ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
        // The stand-in's ads need no set-up.
    }
}
