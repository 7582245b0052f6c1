/*
 * Ad event listener for a Native2StyleDelegate that passes close, click and show events on to it,
 * after the base listener's own handling for click and show.
 */
package ads.delegate;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

import app.ads2.AnalyticsAdListener;
import activitytracker.ForegroundAdTrigger;

public final class HomeAdCallback extends AnalyticsAdListener {
    public final Native2StyleDelegate delegate;

    public HomeAdCallback(Native2StyleDelegate native2StyleDelegate) {
        super(3);
        this.delegate = native2StyleDelegate;
    }

    @Override
    public final void onClose() {
        Native2StyleDelegate delegate = this.delegate;
        delegate.hideView();
        // Collapsing is posted to the binding view so it runs on a later pass of that view's
        // message queue, after hideView has already returned.
        Runnable task = () -> ((AdHeightController) delegate.adLoader.getValue()).collapse();
        delegate.binding.post(task);
    }

    @Override
    public final void onClick(String str, String str2) {
        super.onClick(str, str2);
        Lazy<ForegroundAdTrigger> instanceLazy = ForegroundAdTrigger.instance;
        // A click stashes this delegate in ForegroundAdTrigger's pending-ad holder.
        ForegroundAdTrigger.PendingAdHolder.stashPendingAd(this.delegate);
    }

    @Override
    public final void onShow(String str) {
        super.onShow(str);
        Native2StyleDelegate delegate = this.delegate;
        // Each show cancels both running jobs before loadJob is replaced by a new coroutine in the
        // lifecycle scope, so only that coroutine stays tracked.
        delegate.releaseAds();
        delegate.loadJob = BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(delegate.lifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> CallEndStartDurationCoroutineKt.CallEndStartDurationCoroutine(delegate, (Continuation) cont));
    }
}
