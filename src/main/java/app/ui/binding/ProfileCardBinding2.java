/*
 * Holds a LinearLayoutCompat root with a ShapeableImageView and four AppCompatTextViews. The
 * constructor stores the given views in public final fields and getRoot returns the
 * LinearLayoutCompat; nothing here inflates or searches, so the caller supplies views it already
 * found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class ProfileCardBinding2 implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * ShapeableImageView draws its image clipped to a Material shape appearance, so corner shape
     * and stroke are set on this view rather than on a background.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView actionText;

    public ProfileCardBinding2(@NonNull LinearLayoutCompat rootLayout,
                               @NonNull ShapeableImageView avatarImage,
                               @NonNull AppCompatTextView titleText,
                               @NonNull AppCompatTextView subtitleText,
                               @NonNull AppCompatTextView valueText,
                               @NonNull AppCompatTextView actionText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
