/*
 * Glide listener for an image placed inside a profile layout. When loading fails, it hides the
 * progress bar and removes the image's root view from the frame container. On success it does
 * nothing. Both callbacks return false, so Glide still runs its default handling of the target.
 */
package app.compose;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.ui.binding.ImagePairBinding;
import app.ui.binding.ProfileBinding;

import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ProfileBinding binding;
    public final ImagePairBinding itemBinding;

    public ImageLoadListener(ProfileBinding profileBinding, ImagePairBinding imagePairBinding) {
        this.binding = profileBinding;
        this.itemBinding = imagePairBinding;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // 8 is View.GONE, so the spinner stops taking layout space after a failure.
        binding.progressBar.setVisibility(8);
        binding.frameContainer.removeView(itemBinding.rootImage);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
