package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;

/**
 * Exposes only the root, for layouts whose children are never accessed in code.
 */
public final class RootOnlyBinding implements RootViewHolder {
    @NonNull public final RelativeLayout rootLayout;

    public RootOnlyBinding(
            @NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }

    /**
     * The layout's root is its only view here, so nothing is looked up.
     */
    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        return new RootOnlyBinding((RelativeLayout) rootView);
    }
}
