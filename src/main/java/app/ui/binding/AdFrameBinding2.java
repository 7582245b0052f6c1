package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;

/**
 * The nativeAd field holds a nested binding, not a view. Reach its views through that binding's
 * own fields or its root.
 */
public final class AdFrameBinding2 implements RootViewHolder {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final ConstraintRootBinding nativeAd;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final View divider;

    public AdFrameBinding2(
            @NonNull RelativeLayout rootLayout,
            @NonNull ConstraintRootBinding nativeAd,
            @NonNull FrameLayout adContainer,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.nativeAd = nativeAd;
        this.adContainer = adContainer;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
