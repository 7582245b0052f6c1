package app.ads.holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import ads.delegate.BaseAdDelegate;

import il.AdHandle;

import org.jetbrains.annotations.NotNull;

/**
 * Shared retry and height-pinning state for the ad holders; subclasses supply onVisibilityChanged
 * to release and reload their ad.
 */
public abstract class BaseAdHolder extends BaseAdDelegate {

    public int retryCount = 0;
    public final int maxRetries = 3;
    public boolean heightFixed;

    public BaseAdHolder(@NotNull Lifecycle lifecycle, @NotNull FrameLayout holder) {
        super(lifecycle, holder);
    }

    /**
     * Pins the container to its current measured height once, so later ad swaps do not resize it.
     */
    public final void fixLayoutHeight(@NotNull FrameLayout frameHolder) {
        try {
            // A height of 0 means the view is not laid out yet, so nothing is pinned and a later
            // call can try again.
            if ((frameHolder.getHeight() != 0) && !heightFixed) {
                ViewGroup.LayoutParams params = frameHolder.getLayoutParams();
                params.height = frameHolder.getHeight();
                heightFixed = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // On success the loader is destroyed and the retry counter reset; on failure loading is retried up to maxRetries times.
    /**
     * Used when a show brought no ad: the ad still held is destroyed and dropped, and the
     * placeholder takes its place.
     */
    public final void clearAd() {
        if (currentAd != null) {
            try {
                currentAd.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            currentAd = null;
        }
        hideView();
    }

    public final void reloadAd(boolean force, AdHandle adLoader) {
        // force destroys the given loader, if any, and clears the counter; otherwise each call
        // triggers one hidden reload until retryCount reaches 3.
        if (force) {
            try {
                if (adLoader != null) adLoader.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            retryCount = 0;
        } else if (retryCount < maxRetries) {
            onVisibilityChanged(false);
            retryCount++;
        }
    }
}
