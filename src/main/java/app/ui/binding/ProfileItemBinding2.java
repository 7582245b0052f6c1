/*
 * Holds a LinearLayout root with name and phone text views and a ShapeableImageView avatar. All of
 * them are passed in through the constructor, since no lookup method exists here; getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class ProfileItemBinding2 implements RootViewHolder {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final AppCompatTextView nameText;
    @NonNull public final AppCompatTextView phoneText;
    @NonNull public final ShapeableImageView avatarImage;

    /**
     * nameText and phoneText share a type, so their argument order must match the field order, or
     * the two labels end up swapped at runtime.
     */
    public ProfileItemBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView phoneText,
            @NonNull ShapeableImageView avatarImage) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
