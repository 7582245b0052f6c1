/*
 * Holds references to the views of a loading screen. The constructor sets every field once, and
 * nothing else changes them. getRoot hands back the ConstraintLayout. contentView is a nested
 * binding rather than a single view, and rootImage is a second name for iconEnd.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.viewbinding.RootViewHolder;

public final class LoadingScreenBinding implements RootViewHolder {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final CoordinatorLayout coordinatorLayout;
    @NonNull public final AppCompatImageView iconStart;
    /**
     * A nested binding object for a sub-layout, not a view itself.
     */
    @NonNull public final ImageFilterBinding contentView;
    @NonNull public final AppCompatImageView iconEnd;
    /** The attachment preview image: the same view as iconEnd, under the name the adapters use. */
    @NonNull public final AppCompatImageView rootImage;

    public LoadingScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ProgressBar progressBar,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppCompatImageView iconStart,
            @NonNull ImageFilterBinding contentView,
            @NonNull AppCompatImageView iconEnd) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.iconStart = iconStart;
        this.contentView = contentView;
        this.iconEnd = iconEnd;
        // rootImage is the iconEnd view itself, so a change made through either name shows on the
        // same image.
        this.rootImage = iconEnd;
    }

    /**
     * Returns rootLayout as the root view that RootViewHolder requires.
     */
    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
