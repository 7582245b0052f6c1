/*
 * Bundles the views of a row with a shaped photo, an arrow image and two text lines under a
 * ConstraintLayout root. The constructor stores the views it is given, and getRoot returns the
 * root. Nothing here inflates or looks views up, so the caller must pass views from the same tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class ItemPhotoBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final ShapeableImageView photoImage;
    
    @NonNull
    public final AppCompatImageView arrowImage;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    /**
     * photoImage is a ShapeableImageView and arrowImage a plain AppCompatImageView, so a photo
     * argument placed in the arrow slot still compiles; titleText and subtitleText share a type
     * too, so their order is what keeps them apart.
     */
    public ItemPhotoBinding(@NonNull ConstraintLayout rootLayout, 
                             @NonNull ShapeableImageView photoImage,
                             @NonNull AppCompatImageView arrowImage,
                             @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.photoImage = photoImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
