/*
 * Wraps a layout whose root ConstraintLayout is its only view: bind casts the given view, the
 * constructor stores it, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintRootBinding(@NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The layout's root is its only view here, so nothing is looked up.
     */
    @NonNull
    public static ConstraintRootBinding bind(@NonNull View rootView) {
        // A root of any other class throws ClassCastException here, while null passes the cast and
        // is stored unchanged.
        return new ConstraintRootBinding((ConstraintLayout) rootView);
    }
}
