package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;

/**
 * Wraps a nested card binding and a frame for ad content under one RelativeLayout root.
 */
public final class AdFrameBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CardItemBinding adContent;

    @NonNull
    public final FrameLayout adContainer;

    public AdFrameBinding(@NonNull RelativeLayout rootLayout,
                          @NonNull CardItemBinding adContent,
                          @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.adContent = adContent;
        this.adContainer = adContainer;
    }

    /**
     * Returns the RelativeLayout, not the nested card's root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
