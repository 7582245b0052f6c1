package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;

/**
 * The nativeAd field is a nested PlaceholderBinding, not a view. adContainer is a separate
 * FrameLayout for ad content.
 */
public final class FrameAdBinding implements RootViewHolder {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final PlaceholderBinding nativeAd;
    @NonNull public final FrameLayout adContainer;

    public FrameAdBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull PlaceholderBinding nativeAd,
            @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.nativeAd = nativeAd;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
