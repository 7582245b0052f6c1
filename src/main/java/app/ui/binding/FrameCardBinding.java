/*
 * Holds a ConstraintLayout root, a FrameLayout container and a divider view. The class has no
 * inflate or bind method, so the caller finds the views and passes them to the constructor, and
 * getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class FrameCardBinding implements RootViewHolder {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final View divider;

    public FrameCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
