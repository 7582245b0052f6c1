/*
 * Keeps typed references to a card laid out in a ConstraintLayout: an ImageFilterView thumbnail, a
 * divider and a caption text view. No lookup method exists here, so all four views come from the
 * caller through the constructor; getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class ImageCardBinding implements RootViewHolder {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageFilterView thumbnailImage;
    @NonNull public final View divider;
    @NonNull public final AppCompatTextView captionText;

    /**
     * Arguments are stored unchanged, and nothing checks that they belong to the same view tree.
     */
    public ImageCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageFilterView thumbnailImage,
            @NonNull View divider,
            @NonNull AppCompatTextView captionText) {
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.divider = divider;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
