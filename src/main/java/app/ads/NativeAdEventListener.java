/*
 * Forwards AnyThink native ad events to a NativeAdSlot. Clicks go to onAdClicked. Impressions
 * finish the slot and, when ad info is present, pass on a price converted from it. Video and
 * deeplink events are ignored.
 */
package app.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

public final class NativeAdEventListener implements ATNativeEventExListener {

    public final NativeAdSlot owner;

    public NativeAdEventListener(NativeAdSlot owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
        owner.onAdClicked();
    }

    @Override
    public final void onAdVideoStart(ATNativeAdView atNativeAdView) {
        // no-op
    }

    @Override
    public final void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
        // no-op
    }

    @Override
    public final void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
        // notifyFinished runs even when adInfo is null; only the price result depends on it.
        AdListenerProxy adSlot = owner;
        adSlot.notifyFinished();
        if (adInfo != null) {
            adSlot.onResult(AdPriceUtils2.toAdPrice(adInfo));
        }
    }

    @Override
    public final void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess) {
        // no-op
    }

    @Override
    public final void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        // no-op
    }
}
