// Stand-in for a shrinker-merged helper placed in Gson's internal package (no artifact has it): d(view, model, res, flags) loads an image with Glide, showing res while loading and on failure.
package com.google.gson.internal;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class d_2 {
    public static void d(ImageView view, Object model, int placeholderRes, int flags) {
        Glide.with(view).load(model).placeholder(placeholderRes).error(placeholderRes).into(view);
    }
}
