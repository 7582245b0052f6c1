package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;

/**
 * Holds an included toolbar binding and a frame container inside a RelativeLayout root.
 */
public final class OverlayBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RootItemBinding toolbarInclude;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * toolbarInclude is a nested binding, not a view; reach its views through that object.
     */
    public OverlayBinding(@NonNull RelativeLayout root,
            @NonNull RootItemBinding toolbarInclude, @NonNull FrameLayout frameContainer) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
