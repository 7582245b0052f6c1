/*
 * Keeps a LinearLayoutCompat root and one text label as final fields set once in the constructor.
 * getRoot exposes the root as a plain View for ViewBinding users.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearLabelBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView labelText;

    public LinearLabelBinding(@NonNull LinearLayoutCompat rootView,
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
