/*
 * Describes an ad slot tied to one AdInfo placement, where subclasses override only the display
 * hooks they support and must report revenue through getRevenueInfo.
 */
package dravovex;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import app.ads2.AnalyticsAdListener;

import admodel.AdFormat;

import app.nativead.NativeAdContainer;

import org.jetbrains.annotations.NotNull;

public abstract class AdSlot<T> {
    @NotNull
    public final AdInfo placement;
    public AdSlot(@NotNull AdInfo placement) {
        this.placement = placement;
    }

    /* ---------- Display (default implementations return null) ---------- */
    public Object showInterstitial(
            @NotNull Activity activity,
            @NotNull String adUnitId,
            @NotNull AdFormat continuation,
            @NotNull AnalyticsAdListener listener
    ) { return null; }

    public Object showBanner(
            @NotNull FragmentActivity host,
            @NotNull ViewGroup container,
            @NotNull NativeAdContainer nativeAdView,
            @NotNull String adUnitId,
            @NotNull AdFormat continuation,
            @NotNull AdReporter listener
    ) { return null; }
    public Object showNative(
            @NotNull FragmentActivity host,
            @NotNull ViewGroup container,
            @NotNull String adUnitId,
            @NotNull AdReporter listener
    ) { return null; }

    public abstract RevenueInfo getRevenueInfo();
    /**
     * True whenever getRevenueInfo returns any object, even one whose revenue field is zero;
     * getRevenueInfo is called again on each check, so the answer follows its current result.
     */
    public boolean hasRevenue() {
        return getRevenueInfo() != null;
    }

    /**
     * Does nothing by default, so subclasses that track impressions must override it.
     */
    public void reportImpression(@NotNull String placementName) {}
}
