// Stand-in for the TradPlus SDK's TPImageLoader (vendor SDK, not served): loads no remote images (no network), leaving the view as it is.
package com.tradplus.ads.base.common;

import android.widget.ImageView;

public class TPImageLoader {
    private static final TPImageLoader INSTANCE = new TPImageLoader();

    public static TPImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, String url) {
        // The stand-in's placeholder ads carry no image URLs, so there is nothing to fetch.
    }
}
