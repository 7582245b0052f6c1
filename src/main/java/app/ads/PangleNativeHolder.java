package app.ads;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;

import org.jetbrains.annotations.NotNull;

/*
 * Holder for a Pangle native ad and the adapter that loaded it.
 */
public final class PangleNativeHolder {

    /**
     * The ad and the placement id passed to the constructor are not kept; only the adapter is
     * stored.
     */
    public final PangleNativeAdapter    adSource;
    /**
     * Starts false and is not set by this class.
     */
    public       boolean                loaded;

    public PangleNativeHolder(PAGNativeAd pagNativeAd,
                              PangleNativeAdapter adSource,
                              @NotNull String placementId) {
        this.adSource = adSource;
    }
}
