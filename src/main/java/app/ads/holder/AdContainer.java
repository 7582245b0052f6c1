/*
 * Groups an ad's root frame, its ad view and the NativeAdViewProvider used with it. The
 * constructor casts the view to FrameLayout, so it must be a FrameLayout as well as an
 * AdViewContract, or construction throws ClassCastException.
 */
package app.ads.holder;

import android.widget.FrameLayout;

import app.ads4.NativeAdViewProvider;

import adview.AdViewContract;

import org.jetbrains.annotations.NotNull;

public final class AdContainer {
    public final NativeAdViewProvider adConfig;
    public final FrameLayout root;
    public final FrameLayout view;

    public AdContainer(@NotNull FrameLayout root, @NotNull AdViewContract view, @NotNull NativeAdViewProvider adConfig) {
        this.root = root;
        this.view = (FrameLayout) view;
        this.adConfig = adConfig;
    }
}
