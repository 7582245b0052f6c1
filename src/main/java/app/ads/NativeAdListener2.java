/*
 * Relays Google Mobile Ads events for one native ad to its NativeAdSlot2, and uses the placement
 * id when recording the price of a failed load. The clicked flag links the click and open
 * callbacks, so the slot's onAdOpened runs once when a click is followed by an open.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

public final class NativeAdListener2 extends AdListener {

    /**
     * Set by a click and cleared by open, close and impression, so an open that follows a click
     * does not report a second time.
     */
    public boolean clicked;

    public final String placementId;

    public final NativeAdSlot2 config;

    public NativeAdListener2(NativeAdSlot2 nativeAdSlot2, String placementId) {
        super();
        this.placementId = placementId;
        this.config = nativeAdSlot2;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.clicked = true;
        this.config.onAdOpened();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        this.clicked = false;
        this.config.onAdCompleted();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        NativeAdSlot2 slot = this.config;
        // Records the slot's price for the placement only when it is above 1e-9, and then passes
        // the error code and message to the slot.
        if (slot.price > 1.0E-9d) {
            HashMap values = MetricStore.values;
            MetricStore.setValue(slot.price, this.placementId);
        }
        slot.onLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        this.clicked = false;
        this.config.onAdImpression();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        // An open with no click before it reports onAdOpened itself.
        if (!this.clicked) {
            this.config.onAdOpened();
        }
        this.clicked = false;
    }
}
