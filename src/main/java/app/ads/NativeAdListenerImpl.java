/*
 * Forwards Audience Network native ad events to a banner adapter: a click opens, a load reports
 * step 11 then done, an error passes its code and message to the failure path, an impression
 * finishes, and media downloads are ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public final class NativeAdListenerImpl implements NativeAdListener {
    public final BannerAdAdapter listener;

    public NativeAdListenerImpl(String str, BannerAdAdapter bannerAdAdapter) {
        this.listener = bannerAdAdapter;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.listener.onAdOpened();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        AdListenerProxy adListenerProxy = this.listener;
        adListenerProxy.onStep(11);
        adListenerProxy.notifyDone();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // The error must be non-null; its code and message pass through unchanged.
        int errorCode = adError.getErrorCode();
        String errorMessage = adError.getErrorMessage();
        this.listener.onLoadFailed(errorCode, errorMessage);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        this.listener.notifyFinished();
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}
