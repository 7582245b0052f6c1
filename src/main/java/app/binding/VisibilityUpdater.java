/*
 * Runnable that shows or hides an ad view according to the ad config's answer at the moment it
 * runs.
 */
package app.binding;

import app.tracking.AdConfig;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

public final class VisibilityUpdater implements Runnable {
    public final int kind;
    public final NativeOrBannerView view;
    public final AdConfig adState;

    public VisibilityUpdater(NativeOrBannerView view, AdConfig adState, int kind) {
        this.kind = kind;
        this.view = view;
        this.adState = adState;
    }

    @Override
    public final void run() {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden ad takes no layout space;
        // shouldShowAd is asked afresh on every run.
        view.setVisibility(adState.shouldShowAd() ? 0 : 8);
    }
}
