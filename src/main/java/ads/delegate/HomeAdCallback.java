package ads.delegate;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.applovin.impl.x8_2;

import app.ads2.AnalyticsAdListener;
import activitytracker.ForegroundAdTrigger;

/**
 * Listener for the home native ad; a shown ad cancels pending jobs and starts the duration
 * coroutine.
 */
public final class HomeAdCallback extends AnalyticsAdListener {
    public final Native2StyleDelegate delegate;

    public HomeAdCallback(Native2StyleDelegate native2StyleDelegate) {
        super(3);
        this.delegate = native2StyleDelegate;
    }

    @Override
    public final void onAdClosed() {
        Native2StyleDelegate delegate = this.delegate;
        delegate.hideView();
        x8_2 task = new x8_2(delegate, 12);
        delegate.adView.post(task);
    }

    @Override
    public final void onAdClicked(String str, String str2) {
        super.onAdClicked(str, str2);
        Lazy<ForegroundAdTrigger> instanceLazy = ForegroundAdTrigger.instanceLazy;
        ForegroundAdTrigger.PendingAdHolder.stashPendingAd(this.delegate);
    }

    @Override
    public final void onAdShown(String str) {
        super.onAdShown(str);
        Native2StyleDelegate delegate = this.delegate;
        // Old jobs are cancelled before the new one is stored in loadJob.
        delegate.releaseAds();
        delegate.loadJob = BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(delegate.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallEndStartDurationCoroutine(delegate, null));
    }
}
