/*
 * Forwards ad callbacks to a PopupBannerDelegate, each after the base listener's own handling. On
 * close it hides the delegate's view and queues a collapse of the ad height; on click it stashes
 * the delegate with ForegroundAdTrigger; on show it releases ads and starts a coroutine tied to
 * the delegate's lifecycle.
 */
package ads.delegate;

import android.view.View;

import activitytracker.ForegroundAdTrigger;

import app.ads2.AnalyticsAdListener;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PopupBannerListener extends AnalyticsAdListener {
    public final PopupBannerDelegate delegate;

    public PopupBannerListener(PopupBannerDelegate delegate) {
        super(2);
        this.delegate = delegate;
    }

    @Override
    public final void onClose() {
        super.onClose();
        PopupBannerDelegate delegate = this.delegate;
        delegate.hideView();
        // The collapse is posted to the bottom banner's queue, so it runs later on the UI thread
        // rather than inside this callback.
        Runnable runnable = () -> ((AdHeightController) delegate.adLoader.getValue()).collapse();
        View view = delegate.args.bottomBanner;
        view.post(runnable);
    }

    @Override
    public final void onClick(String adUnitId, String errorMessage) {
        super.onClick(adUnitId, errorMessage);
        Lazy<ForegroundAdTrigger> instance = ForegroundAdTrigger.instance;
        ForegroundAdTrigger.PendingAdHolder.stashPendingAd(this.delegate);
    }

    @Override
    public final void onShow(String adUnitId) {
        super.onShow(adUnitId);
        PopupBannerDelegate delegate = this.delegate;
        delegate.releaseAds();
        CoroutineScope scope = androidx.lifecycle.LifecycleKt.getCoroutineScope(delegate.lifecycle);
        // The job is kept in showJob and runs in the lifecycle's scope, which cancels it when that
        // lifecycle is destroyed.
        delegate.showJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope1, cont) -> StartDurationCoroutineKt.StartDurationCoroutine(delegate, (Continuation) cont));
    }
}
