/*
 * An ad listener for a NativeAdHolder. On close it hides the view and posts a reload to the native
 * view; on click it stashes the holder with ForegroundAdTrigger after the base handling; on show
 * it releases the ads and starts reloadDuration in the activity's lifecycle scope.
 */
package app.ads.holder;

import androidx.lifecycle.LifecycleOwnerKt;
import app.ads2.AnalyticsAdListener;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import activitytracker.ForegroundAdTrigger;


public final class NativeAdCallback extends AnalyticsAdListener {
    public final NativeAdHolder owner;

    public NativeAdCallback(NativeAdHolder owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        owner.hideView();
        Runnable runnable = () -> owner.onVisibilityChanged(owner.notifyEnabled);
        owner.nativeView.post(runnable);
    }

    @Override
    public final void onClick(String adUnitId, String errorMessage) {
        super.onClick(adUnitId, errorMessage);
        Lazy<ForegroundAdTrigger> lazy = ForegroundAdTrigger.instance;
        ForegroundAdTrigger.PendingAdHolder.stashPendingAd(owner);
    }

    @Override
    public final void onShow(String adUnitId) {
        super.onShow(adUnitId);
        owner.releaseAds();
        // The job is stored in loadJob and is cancelled along with the CallActivity's lifecycle.
        owner.loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> NativeDurationContinuationKt.reloadDuration(owner, cont));
    }
}
