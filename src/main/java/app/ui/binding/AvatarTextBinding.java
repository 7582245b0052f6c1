/*
 * Holds references to a layout's root ConstraintLayout, an avatar ShapeableImageView and a name
 * text view, so callers reach each view through a final field instead of looking it up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class AvatarTextBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatTextView nameText;

    public AvatarTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView avatarImage, @NonNull AppCompatTextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    /**
     * Satisfies RootViewHolder by returning the root layout that was passed to the constructor,
     * not a child view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
