// Stand-in for Google Mobile Ads' AdView (Google Mobile Ads, play-services-ads not served): the banner view (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
