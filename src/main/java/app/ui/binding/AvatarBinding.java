package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

/**
 * Minimal binding: a FrameLayout root holding a single shaped image.
 */
public final class AvatarBinding implements RootViewHolder {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShapeableImageView imageView;

    public AvatarBinding(@NonNull FrameLayout rootLayout,
                         @NonNull ShapeableImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    /**
     * Returns the FrameLayout so the image keeps its framing when attached.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
