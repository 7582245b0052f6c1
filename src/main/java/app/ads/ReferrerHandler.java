package app.ads;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;

import org.jetbrains.annotations.NotNull;

/**
 * Hands the interactions with a shown Pangle native ad to the adapter that loaded it.
 */
public final class ReferrerHandler implements PAGNativeAdInteractionListener {
    public final PangleNativeHolder holder;

    public ReferrerHandler(@NotNull PangleNativeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdShowed() {
        holder.adSource.onAdShown();
    }

    @Override
    public void onAdClicked() {
        holder.adSource.onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        holder.adSource.onAdDismissed();
    }
}
