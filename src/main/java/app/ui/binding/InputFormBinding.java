/*
 * Collects the views of an input form whose root is a ConstraintLayout: an editable field, an icon
 * image, and title and subtitle texts. With no inflate or bind method, the caller must locate each
 * view and pass it to the constructor; getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class InputFormBinding implements RootViewHolder {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final AppCompatEditText inputField;
    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;

    /**
     * Stores references only. titleText and subtitleText have the same type, so their argument
     * order must match the field order.
     */
    public InputFormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatEditText inputField,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
