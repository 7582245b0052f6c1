/*
 * Holds one ad shown in a Native231StyleView, loading and reloading it on the FragmentActivity's
 * lifecycle scope. The constructor clears the view and calls loadAd(true), which waits until
 * STARTED before running the native bind step. onVisibilityChanged releases ads and loads again
 * with the new flag. Native231AdCallback reacts to the ad: close hides the view and posts a
 * visibility re-check, show releases ads and starts a duration-based reload kept in loadJob, and
 * click hands the holder to ForegroundAdTrigger.
 */
package app.ads.holder;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import app.ads.TaskRunner;
import app.tracking.AdConfig;
import ads.delegate.AdRequest2;

import com.obvavo.contact.elbelio.ads.view.Native231StyleView;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ads2.AnalyticsAdListener;

import activitytracker.ForegroundAdTrigger;

public final class Native231AdHolder extends BaseAdHolder {
    public final Native231StyleView nativeView;
    public final FragmentActivity fragment;
    public final String placement;
    public final AdRequest2 adSpec;
    /**
     * The config comes from a TaskRunner built with this holder and is computed once, on first
     * access of adLazy.
     */
    public final Lazy<AdConfig> adLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new TaskRunner(this, 8));

    public final Native231AdHolder.Native231AdCallback listener = new Native231AdCallback(this);

    public Native231AdHolder(@NotNull Native231StyleView view, @NotNull FragmentActivity fragment, @NotNull String placement, AdRequest2 adSpec) {
        super(fragment.getLifecycle(), view);

        this.nativeView = view;
        this.fragment = fragment;
        this.placement = placement;
        this.adSpec = adSpec;

        // These calls run only after every field is set, since loadAd launches work that is handed
        // this holder.
        destroyView();
        loadAd(true);
    }

    public final class Native231AdCallback extends AnalyticsAdListener {
        private final Native231AdHolder owner;

        public Native231AdCallback(Native231AdHolder owner) {
            super(2);
            this.owner = owner;
        }

        @Override
        public final void onClose() {
            owner.hideView();
            // The lambda reads notifyEnabled when it runs, so a change made between posting and
            // running is honoured.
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
            // These are the same steps as FragmentAdHolder.reloadAdAsync, done inline: release
            // first, then launch the reload and keep its Job in loadJob.
            owner.loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> NativeDuration231ContinuationKt.reloadDuration(owner, cont));
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        releaseAds();
        loadAd(visible);
    }

    public final void loadAd(boolean visible) {
        // launchWhenStarted holds the bind step back until the activity is STARTED, and pauses it
        // again whenever the activity drops below that state.
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted((scope, cont) -> NativeAd231BindContinuationKt.bind(this, visible, cont));
    }
}
