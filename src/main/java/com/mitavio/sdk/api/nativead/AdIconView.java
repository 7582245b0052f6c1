/*
 * Plain RelativeLayout subclass adding no behavior; both constructors pass through, allowing use
 * from XML layouts or code.
 */
package com.mitavio.sdk.api.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class AdIconView extends RelativeLayout {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdIconView(Context context) {
        super(context);
    }

}
