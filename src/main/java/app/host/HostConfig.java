/*
 * Holds the settings for one native ad placement: the host activity, the container to fill, the
 * view provider, a tag, an analytics listener and an ad view contract. The format is always NATIVE
 * and the kind is always 2, whatever the caller passes.
 */
package app.host;

import adview.AdViewContract;

import app.ads2.AnalyticsAdListener;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import admodel.AdFormat;

import app.ads4.NativeAdViewProvider;

import org.jetbrains.annotations.NotNull;

public final class HostConfig {
    public final AdViewContract listener;
    @NotNull
    public final FragmentActivity fragment;

    @NotNull
    public final ViewGroup payload;
    @NotNull
    public final NativeAdViewProvider data;
    @NotNull
    public final String tag;
    /**
     * The only field that is not final, so it can change after construction.
     */
    public boolean active;
    @NotNull
    public final AnalyticsAdListener config;
    @NotNull
    public final AdFormat mode = AdFormat.NATIVE;
    @NotNull
    public final int kind;

    public HostConfig(FragmentActivity fragment, ViewGroup payload, NativeAdViewProvider data, String tag, boolean active, AnalyticsAdListener config, AdViewContract adViewContract) {
        this.fragment = fragment;
        this.payload = payload;
        this.data = data;
        this.tag = tag;
        this.active = active;
        this.config = config;
        this.listener = adViewContract;
        this.kind = 2;
    }
}
