/*
 * Holds a ConstraintLayout root with two pairs of an AppCompatImageView badge and an
 * ImageFilterView image, plus a ProgressBar, each in a final field. The constructor only assigns,
 * so every view must be found before construction, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding2 implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * leftBadge and rightBadge share one type, as do leftImage and rightImage, so only argument
     * position keeps the left and right sides apart.
     */
    @NonNull
    public final AppCompatImageView leftBadge;

    @NonNull
    public final ImageFilterView leftImage;

    @NonNull
    public final AppCompatImageView rightBadge;

    @NonNull
    public final ImageFilterView rightImage;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * Assigns each argument to the field of the same name, without checks or lookups.
     */
    public ImagePairBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView leftBadge,
            @NonNull ImageFilterView leftImage,
            @NonNull AppCompatImageView rightBadge,
            @NonNull ImageFilterView rightImage,
            @NonNull ProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.leftBadge = leftBadge;
        this.leftImage = leftImage;
        this.rightBadge = rightBadge;
        this.rightImage = rightImage;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Returns the ConstraintLayout root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
