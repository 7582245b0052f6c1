/*
 * Holds a LinearLayoutCompat root and a single text view named label.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class LinearTextBinding implements RootViewHolder {
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final LinearLayoutCompat root;

    public LinearTextBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView label) {
        this.root = root;
        this.label = label;
    }

    /**
     * Returns the root passed to the constructor, not the label.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
