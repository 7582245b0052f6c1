package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

/**
 * Holder that keeps only the root ConstraintLayout.
 */
public final class SimpleItemBinding2 implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public SimpleItemBinding2(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the single root view. This binding has no child views.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
