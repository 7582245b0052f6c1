/*
 * Wraps a layout whose only referenced view is its ConstraintLayout root; bind casts the given
 * view to that type, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class EmptyItemBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public EmptyItemBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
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
    public static EmptyItemBinding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException at this cast.
        return new EmptyItemBinding((ConstraintLayout) rootView);
    }
}
