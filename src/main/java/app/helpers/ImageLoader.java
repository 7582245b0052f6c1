/*
 * Loads an image into an ImageView with Glide, adding a BorderTransformation of width 1.0 in an
 * app color and showing a fixed drawable resource if the load fails.
 */
package app.helpers;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.image.BorderTransformation;
import np.NPFog;

public final class ImageLoader {

    public static void loadImage(Context context, Object model, ImageView imageView) {
        try {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(model)
                    .transform(new BorderTransformation(1.0F, context.getColor(NPFog.d(2145926332))))).error(2131233297)).into(imageView);
        } catch (Throwable e) {
            // Any Throwable is only printed, so callers never see a failure.
            e.printStackTrace();
        }
    }
}
