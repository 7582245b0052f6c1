// Stand-in for Meta Audience Network's NativeAdViewAttributes (Meta Audience Network, not served): colours of a template-rendered native ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;

public class NativeAdViewAttributes {
    int backgroundColor = Color.WHITE;
    int titleTextColor = Color.BLACK;

    public NativeAdViewAttributes(Context context) {
    }

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    /**
     * This and the next three setters drop the colour, unlike the real class, which renders it.
     */
    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }
}
