package app.ads.holder;

import androidx.lifecycle.LifecycleOwnerKt;
import app.ads2.AnalyticsAdListener;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import activitytracker.ForegroundAdTrigger;

import events.PostRunnable;

/**
 * Listener for NativeAdHolder: hides on format, stashes the holder on error and restarts loading
 * on click.
 */
public final class NativeAdCallback extends AnalyticsAdListener {
    public final NativeAdHolder owner;

    public NativeAdCallback(NativeAdHolder owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final void format() {
        owner.hideView();
        PostRunnable runnable = new PostRunnable(owner, 10);
        // Posted to the native view so it runs after the current layout pass.
        owner.nativeView.post(runnable);
    }

    @Override
    public final void onError(String adUnitId, String errorMessage) {
        super.onError(adUnitId, errorMessage);
        Lazy<ForegroundAdTrigger> lazy = ForegroundAdTrigger.instance;
        ForegroundAdTrigger.PendingAdHolder.stashPendingAd(owner);
    }

    @Override
    public final void onClick(String adUnitId) {
        super.onClick(adUnitId);
        owner.releaseAds();
        // The new job reference replaces durationJob; it runs in the activity's lifecycle scope.
        owner.durationJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NativeDurationContinuation(owner, null));
    }
}
