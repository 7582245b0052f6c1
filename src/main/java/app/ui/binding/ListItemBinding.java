/*
 * Keeps an icon and two text views of a list row together with the ConstraintLayout root they sit
 * in. All four are final and set once by the constructor, and getRoot returns the root; there is
 * no inflate or bind here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class ListItemBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final AppCompatImageView iconImage;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    /**
     * titleText and subtitleText share a type, so only their argument order keeps them apart.
     */
    public ListItemBinding(@NonNull ConstraintLayout rootLayout, 
                            @NonNull AppCompatImageView iconImage,
                            @NonNull AppCompatTextView titleText,
                            @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
