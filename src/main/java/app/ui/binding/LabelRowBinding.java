/*
 * Wraps a LinearLayoutCompat root and one label text view in final fields, assigned once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class LabelRowBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView labelText;

    public LabelRowBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    /**
     * Returns the root layout passed in, not the label text view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
