/*
 * Holds a ConstraintLayout root with a checkbox, a ShapeableImageView, an image view, a divider
 * and a title text view for one item.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class SelectableItemBinding implements RootViewHolder {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final ConstraintLayout root;

    /**
     * avatar and icon have different types (ShapeableImageView and AppCompatImageView), so those
     * two cannot be swapped by mistake. divider is a plain View, so any view type fits that slot
     * without an error.
     */
    public SelectableItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull ShapeableImageView avatar,
            @NonNull AppCompatImageView icon,
            @NonNull View divider,
            @NonNull AppCompatTextView title) {
        this.root = root;
        this.checkBox = checkBox;
        this.avatar = avatar;
        this.icon = icon;
        this.divider = divider;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
