/*
 * Ad event listener for a BannerOrNativeDelegate: close hides the view and posts a collapse, click
 * stashes the delegate as a pending ad, and show starts the delegate's duration tracking.
 */
package ads.delegate;

import kotlin.Lazy;
import app.ads2.AnalyticsAdListener;
import activitytracker.ForegroundAdTrigger;

public final class RewardAdCallback extends AnalyticsAdListener {
    public final BannerOrNativeDelegate delegate;

    public RewardAdCallback(BannerOrNativeDelegate bannerOrNativeDelegate) {
        super(3);
        this.delegate = bannerOrNativeDelegate;
    }

    @Override
    public final void onClose() {
        BannerOrNativeDelegate delegate = this.delegate;
        delegate.hideView();
        // The collapse is posted to the delegate's view so it runs after hideView, on a later
        // message.
        Runnable task = delegate::collapseAd;
        delegate.view.post(task);
    }

    @Override
    public final void onClick(String str, String str2) {
        super.onClick(str, str2);
        Lazy<ForegroundAdTrigger> instanceLazy = ForegroundAdTrigger.instance;
        ForegroundAdTrigger.PendingAdHolder.stashPendingAd(this.delegate);
    }

    @Override
    public final void onShow(String str) {
        super.onShow(str);
        this.delegate.startDuration();
    }
}
