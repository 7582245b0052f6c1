/*
 * Wraps a constraint-layout root and its single text view, both handed to the constructor and kept
 * in final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class SimpleTextBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Stores both arguments without checking them.
     */
    public SimpleTextBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
