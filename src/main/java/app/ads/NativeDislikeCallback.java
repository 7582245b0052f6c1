/*
 * Forwards a click on the native ad's close button to NativeAdSlot.onAdClosed, ignoring the view
 * and the ad info.
 */
package app.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class NativeDislikeCallback extends ATNativeDislikeListener {
    public final NativeAdSlot owner;

    public NativeDislikeCallback(NativeAdSlot nativeAdSlot) {
        this.owner = nativeAdSlot;
    }

    @Override
    public final void onAdCloseButtonClick(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        this.owner.onAdClosed();
    }
}
