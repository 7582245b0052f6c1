// Stand-in for Meta Audience Network's MediaView (Meta Audience Network, not served): a plain container view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
