package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

/**
 * Card holder with an avatar, a divider, an inner ConstraintLayout and three text fields. The
 * three texts share a type, so constructor order decides which is title, subtitle and value.
 */
public final class SummaryCardBinding implements RootViewHolder {
    @NonNull public final LinearLayoutCompat rootLayout;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final View divider;
    /**
     * The inner cardLayout is separate from the outer root, so styling it does not touch the outer
     * LinearLayoutCompat.
     */
    @NonNull public final ConstraintLayout cardLayout;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView valueText;

    public SummaryCardBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull ShapeableImageView avatarImage,
            @NonNull View divider,
            @NonNull ConstraintLayout cardLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
