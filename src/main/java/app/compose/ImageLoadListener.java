package app.compose;

import android.graphics.drawable.Drawable;

import app.ads.ImageLoadCallback;
import app.ui.binding.ImagePairBinding;
import app.ui.binding.ProfileBinding;

import com.bumptech.glide.load.engine.GlideException;

/**
 * On failure it hides the spinner and removes this item's view from the frame, so a failed image
 * leaves no empty slot.
 */
public final class ImageLoadListener implements ImageLoadCallback<Drawable> {
    public final ProfileBinding binding;
    public final ImagePairBinding itemBinding;

    public ImageLoadListener(ProfileBinding profileBinding, ImagePairBinding imagePairBinding) {
        this.binding = profileBinding;
        this.itemBinding = imagePairBinding;
    }

    @Override
    public final void onLoadFailed(GlideException glideException) {
        binding.progressBar.setVisibility(8);
        binding.frameContainer.removeView(itemBinding.rootView);
    }

    /**
     * Success needs no extra work here. The drawable is ignored.
     */
    @Override
    public final void onResourceReady(Object obj) {
        Drawable resource = (Drawable) obj;
    }
}
