/*
 * Bundles the root of a badge layout with its icon and text views; the fields are final and are
 * set once by the constructor, which does no lookup or null check of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class BadgeBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView textView;

    public BadgeBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView textView) {
        this.root = root;
        this.iconView = iconView;
        this.textView = textView;
    }

    /**
     * Hands back the constraint-layout root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
