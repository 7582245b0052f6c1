// Stand-in for the AnyThink SDK's ATNativeImageView (TopOn/AnyThink SDK, not served): an image view for ad images (no network, so URLs are not fetched).
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        // The stand-in has no network to fetch the image with.
    }
}
