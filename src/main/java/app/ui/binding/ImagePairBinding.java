package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

/**
 * The root is itself a ShapeableImageView, not a container. getRoot and rootImage both return that
 * image.
 */
public final class ImagePairBinding implements RootViewHolder {
    @NonNull public final ShapeableImageView rootImage;
    @NonNull public final ShapeableImageView secondImage;
    /** The shown image (the root), under the name the attachment viewer uses. */
    @NonNull public final ShapeableImageView imageView;

    public ImagePairBinding(
            @NonNull ShapeableImageView rootImage,
            @NonNull ShapeableImageView secondImage) {
        this.rootImage = rootImage;
        this.secondImage = secondImage;
        this.imageView = rootImage;
    }

    @Override
    @NonNull
    public View getRoot() { return rootImage; }

    /**
     * The layout's root is its only view here, so nothing is looked up.
     */
    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        return new ImagePairBinding((ShapeableImageView) rootView, (ShapeableImageView) rootView);
    }
}
