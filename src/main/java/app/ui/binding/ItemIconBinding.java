/*
 * Pairs a ConstraintLayout root with one image view inside it, both set once by the constructor;
 * getRoot returns the root for attaching to a container or list row.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class ItemIconBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final AppCompatImageView iconImage;
    
    /**
     * Stores the arguments as given, with no check that the image is a child of the root.
     */
    public ItemIconBinding(@NonNull ConstraintLayout rootLayout, 
                            @NonNull AppCompatImageView iconImage) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
