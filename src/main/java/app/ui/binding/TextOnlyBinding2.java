/*
 * Binds a layout consisting only of a TextView root. The rootView field and getRoot give back that
 * same view, typed as TextView and View respectively.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding2 implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final TextView rootView;

    public TextOnlyBinding2(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
