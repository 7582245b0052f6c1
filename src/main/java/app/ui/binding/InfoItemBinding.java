/*
 * Groups the views of one info row: a ConstraintLayout root with an ImageFilterView and three
 * AppCompatTextViews. It is a plain holder; the constructor stores the views it is given and
 * getRoot returns the root, so the views must be found elsewhere first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class InfoItemBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ImageFilterView is the ConstraintLayout utility image view, which can also round its corners
     * and adjust saturation, contrast and similar filters on the image it shows.
     */
    @NonNull
    public final ImageFilterView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    public InfoItemBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull ImageFilterView iconImage,
                           @NonNull AppCompatTextView titleText,
                           @NonNull AppCompatTextView subtitleText,
                           @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
