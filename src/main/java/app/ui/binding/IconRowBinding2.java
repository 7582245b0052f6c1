/*
 * Keeps typed references to a ConstraintLayout root, four AppCompatImageViews and two
 * AppCompatTextViews of one layout. The constructor stores each argument once into a public final
 * field and getRoot returns the ConstraintLayout; no lookup happens here, so the caller must
 * already have found every view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class IconRowBinding2 implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    /**
     * The NonNull annotations are lint hints only; nothing here checks the arguments, so the
     * caller is responsible for passing views it actually found.
     */
    public IconRowBinding2(@NonNull ConstraintLayout rootLayout,
                           @NonNull AppCompatImageView iconOne,
                           @NonNull AppCompatImageView iconTwo,
                           @NonNull AppCompatImageView iconThree,
                           @NonNull AppCompatImageView iconFour,
                           @NonNull AppCompatTextView textOne,
                           @NonNull AppCompatTextView textTwo) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
