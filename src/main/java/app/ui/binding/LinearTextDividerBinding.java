/*
 * Binds a LinearLayoutCompat root holding a title text and a divider. The divider is typed only as
 * View, so no widget-specific calls are available through it. The constructor stores all three
 * references and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearTextDividerBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    public LinearTextDividerBinding(@NonNull LinearLayoutCompat rootView,
                                     @NonNull AppCompatTextView titleText,
                                     @NonNull View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
