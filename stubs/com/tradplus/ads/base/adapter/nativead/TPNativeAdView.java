// Stand-in for the TradPlus SDK's TPNativeAdView (vendor SDK, not served): the assets of a native ad handed to a renderer.
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TPNativeAdView {
    public String title;
    public String subTitle;
    public String callToAction;
    public Drawable iconImage;
    public String iconImageUrl;
    public Drawable mainImage;
    public String mainImageUrl;
    public View mediaView;
}
