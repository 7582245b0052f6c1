/*
 * Wraps a layout whose only referenced view is its ConstraintLayout root; bind casts the given
 * view, and the constructor stores it for getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class RootItemBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public RootItemBinding(@NonNull ConstraintLayout rootLayout) {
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
    public static RootItemBinding bind(@NonNull View rootView) {
        // No ID lookup is done, and a root of another type throws ClassCastException here.
        return new RootItemBinding((ConstraintLayout) rootView);
    }
}
