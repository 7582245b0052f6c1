/*
 * Wraps a single RelativeLayout that is both its only field and the view getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;

public final class RelativeContainerBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Stores the layout as given, without a null check.
     */
    public RelativeContainerBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
