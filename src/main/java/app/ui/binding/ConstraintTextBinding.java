/*
 * Wraps a ConstraintLayout root and its single text label in final fields set once by the
 * constructor. getRoot returns the root, so the pair can be used wherever a ViewBinding is
 * expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView labelText;

    public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
