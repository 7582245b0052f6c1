/*
 * Holds a ConstraintLayout root with two image views and two text views in first/second pairs.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class TwoImageItemBinding implements RootViewHolder {
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Within each pair the two arguments share one type, so passing secondIcon before firstIcon,
     * or secondText before firstText, compiles. The fields then point at the other view of the
     * pair.
     */
    public TwoImageItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
