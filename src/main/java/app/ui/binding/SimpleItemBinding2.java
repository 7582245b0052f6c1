/*
 * Wraps a layout that exposes only its ConstraintLayout root; bind casts the given view to that
 * type, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class SimpleItemBinding2 implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public SimpleItemBinding2(@NonNull ConstraintLayout rootLayout) {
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
    public static SimpleItemBinding2 bind(@NonNull View rootView) {
        // No children are looked up, so any ConstraintLayout passes, and a root of another type
        // throws ClassCastException.
        return new SimpleItemBinding2((ConstraintLayout) rootView);
    }
}
