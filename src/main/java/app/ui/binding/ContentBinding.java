package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;

/**
 * Holds an included nav bar binding and a frame container inside a RelativeLayout root.
 */
public final class ContentBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RootOnlyBinding navBarInclude;

    @NonNull
    public final FrameLayout container;

    /**
     * navBarInclude is a nested binding, not a view; its views are reached through that object.
     */
    public ContentBinding(@NonNull RelativeLayout root, @NonNull RootOnlyBinding navBarInclude,
                           @NonNull FrameLayout container) {
        this.root = root;
        this.navBarInclude = navBarInclude;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
