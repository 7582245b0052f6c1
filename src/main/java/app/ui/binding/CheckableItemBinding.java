/*
 * Groups the views of one list row under a ConstraintLayout root: a checkbox, a thumbnail image
 * and four text views. All seven are passed to the constructor and kept in final fields, so each
 * reference stays fixed for the life of the object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class CheckableItemBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatCheckBox selectCheckBox;
    @NonNull
    public final ShapeableImageView thumbnailImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Stores each argument unchanged. Argument order matters because the four text views share one
     * type, so swapping titleText and subtitleText, for example, would compile but bind the wrong
     * views.
     */
    public CheckableItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatCheckBox selectCheckBox, @NonNull ShapeableImageView thumbnailImage, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView statusText) {
        this.rootLayout = rootLayout;
        this.selectCheckBox = selectCheckBox;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
