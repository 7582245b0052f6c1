/*
 * Keeps one ad slot in a FragmentActivity's view tied to its lifecycle and reloads it after each
 * close, show or visibility change. The constructor clears the view and calls loadAd(true), which
 * waits until the activity is STARTED and then runs the bind step with the visibility flag.
 * FragmentAdCallback drives the cycle. Closing hides the view and later re-runs
 * onVisibilityChanged, showing releases the current ads and launches a duration-based reload, and
 * a click hands the holder to ForegroundAdTrigger.
 */
package app.ads.holder;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import ads.delegate.AdViewPredicate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.alnolix.AlnoLixCache;
import app.tracking.AdConfig;
import app.ads2.AnalyticsAdListener;

import activitytracker.ForegroundAdTrigger;


import org.jetbrains.annotations.NotNull;

public final class FragmentAdHolder extends BaseAdHolder {
    public final String placement;
    public final FragmentActivity fragment;
    public final AdContainer adContainer;
    public final AdViewPredicate adSpec;

    /**
     * The ad config for placement is loaded on first access and then cached by the Lazy.
     */
    public final Lazy<AdConfig> adLazy = LazyKt.lazy(() -> AlnoLixCache.loadAd(FragmentAdHolder.this.placement));

    public final FragmentAdHolder.FragmentAdCallback listener = new FragmentAdCallback(this);

    public FragmentAdHolder(@NotNull AdContainer adContainer, @NotNull FragmentActivity fragment, @NotNull AdViewPredicate adSpec, @NotNull String placement) {
        super(fragment.getLifecycle(), adContainer.root);

        this.adContainer = adContainer;
        this.fragment = fragment;
        this.adSpec = adSpec;
        this.placement = placement;

        // These calls run only after every field is set, since loadAd launches work that is handed
        // this holder.
        destroyView();
        loadAd(true);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        releaseAds();
        loadAd(visible);
    }

    public final void loadAd(boolean visible) {
        // launchWhenStarted suspends the block while the activity is below STARTED, so a load
        // requested in the background waits until the activity is started again.
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted((scope, cont) -> TopAdBindContinuationKt.bind(this, visible, cont));
    }

    public final void reloadAdAsync() {
        releaseAds();
        // The reload Job is kept in loadJob, and releaseAds runs first so the reload starts after
        // the old ads are let go.
        loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> TopDurationContinuationKt.reloadDuration(this, cont));
    }

    public final class FragmentAdCallback extends AnalyticsAdListener {
        private final FragmentAdHolder owner;

        public FragmentAdCallback(FragmentAdHolder owner) {
            super(2);
            this.owner = owner;
        }

        @Override
        public final void onClose() {
            owner.hideView();
            // post defers the re-check until after hideView; the lambda reads notifyEnabled when
            // it runs, not when it is posted.
            owner.adContainer.root.post(() -> owner.onVisibilityChanged(owner.notifyEnabled));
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
            owner.reloadAdAsync();
        }
    }
}
