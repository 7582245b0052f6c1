/*
 * Another plain RelativeLayout subclass with no behavior of its own; its constructors only forward
 * to the parent, for XML or code.
 */
package com.mitavio.sdk.api.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class MediaView extends RelativeLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MediaView(Context context) {
        super(context);
    }
}
