package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;

/**
 * Ad container with a nested item binding, a frame and two dividers in a RelativeLayout.
 */
public final class AdContainerBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SimpleItemBinding2 adContent;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * Nested binding and dividers must come from the same inflated tree as rootLayout.
     */
    public AdContainerBinding(@NonNull RelativeLayout rootLayout,
                              @NonNull SimpleItemBinding2 adContent,
                              @NonNull FrameLayout frameContainer,
                              @NonNull View dividerOne,
                              @NonNull View dividerTwo) {
        this.rootLayout = rootLayout;
        this.adContent = adContent;
        this.frameContainer = frameContainer;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    /**
     * Returns the RelativeLayout root rather than the frame or nested content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
