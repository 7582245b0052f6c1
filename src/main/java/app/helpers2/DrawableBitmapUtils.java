package app.helpers2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/** Draws a drawable into a bitmap of its intrinsic size (a bitmap drawable gives its own bitmap). */
public final class DrawableBitmapUtils {
    private DrawableBitmapUtils() {
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
