/*
 * Groups a LinearLayoutCompat root, a ShapeableImageView and five text views, each kept in a final
 * field set by the constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class ProfileCardBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Five parameters are AppCompatTextView, so a swapped pair such as detailText and statusText
     * would compile and silently bind the wrong views. The constructor does not check any
     * argument.
     */
    public ProfileCardBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull ShapeableImageView avatarImage, @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView actionText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.detailText = detailText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * Returns the root layout, not any child.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
