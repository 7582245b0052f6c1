package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Card binding with an icon and title, subtitle and value texts under a ConstraintLayout root.
 */
public final class ConstraintCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The three text arguments share one type; pass them in field order or the texts end up in the
     * wrong views.
     */
    public ConstraintCardBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageView iconView,
                                  @NonNull AppCompatTextView titleText,
                                  @NonNull AppCompatTextView subtitleText,
                                  @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
