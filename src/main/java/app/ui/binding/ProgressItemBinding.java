/*
 * Holds a row made of a ConstraintLayout root, a checkbox, a circular progress indicator and a
 * text view, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.viewbinding.RootViewHolder;

public final class ProgressItemBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final AppCompatTextView percentText;

    /**
     * Every parameter has a different type, so passing the views in the wrong order fails at
     * compile time rather than binding the wrong view.
     */
    public ProgressItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatCheckBox checkBox, @NonNull CircularProgressIndicator progressIndicator, @NonNull AppCompatTextView percentText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.progressIndicator = progressIndicator;
        this.percentText = percentText;
    }

    /**
     * Returns the root ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
