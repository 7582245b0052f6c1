/*
 * Pairs a ConstraintLayout root with one text label; both come from the caller through the
 * constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class LabelBinding implements RootViewHolder {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final AppCompatTextView labelText;

    /**
     * No lookup or null check happens here.
     */
    public LabelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
