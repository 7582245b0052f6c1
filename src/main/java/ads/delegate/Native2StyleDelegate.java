/*
 * Drives a Native2StyleView ad slot tied to the activity's lifecycle. The AdViewContract calls are
 * forwarded straight to the view. Loading runs as a ShowHomeAdBindCoroutine launched once the
 * lifecycle is at least started. The constructor clears the view and starts a visible load, and
 * each visibility change releases the current ads before loading again with the new flag. On
 * destroy, the lazily created AdCache2 also destroys its expired ads.
 */
package ads.delegate;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import adview.AdViewContract;

import com.obvavo.contact.elbelio.ads.view.Native2StyleView;

import app.dispatch.ActionFunction;


import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Native2StyleDelegate extends BaseAdDelegate implements AdViewContract {

    @NotNull
    public final Native2StyleView binding;
    @NotNull
    public final FragmentActivity fragmentActivity;
    @NotNull
    public final String adKey;
    public final boolean showCloseButton;
    public final boolean reloadOnResume;
    public final boolean hideOnLoad;
    @NotNull
    public final Lifecycle lifecycle;
    public final AdRequest2 listener;
    @NotNull
    public final Lazy adLoader;
    @NotNull
    public final Lazy bannerHolder;
    @NotNull
    public final HomeAdCallback lifecycleObserver;

    public Native2StyleDelegate(
            @NotNull Native2StyleView binding,
            @NotNull FragmentActivity fragmentActivity,
            @NotNull String adKey,
            boolean showCloseButton,
            AdRequest2 listener,
            int flags) {
        super(fragmentActivity.getLifecycle(), binding);
        // Bit 0x80 in flags discards the listener that was passed in and leaves listener null. For
        // example, flags 0x80 drops it and flags 0 keeps it.
        AdRequest2 adRequest = (flags & 0x80) != 0 ? null : listener;
        this.binding = binding;
        this.fragmentActivity = fragmentActivity;
        this.adKey = adKey;
        this.showCloseButton = showCloseButton;
        this.reloadOnResume = false;
        this.hideOnLoad = false;
        this.lifecycle = fragmentActivity.getLifecycle();
        this.listener = adRequest;
        // Both lazies are built on first access, so the AdCache2 exists only after something reads
        // bannerHolder, as onDestroy does.
        this.adLoader = LazyKt.lazy(new ActionFunction(this, 11));
        this.bannerHolder = LazyKt.lazy(AdCache2::new);
        this.lifecycleObserver = new HomeAdCallback(this);
        destroyView();
        loadAd(true);
    }

    @Override
    public final void hideAd() {
        this.binding.hideAd();
    }

    @Override
    public final void showAd() {
        this.binding.showAd();
    }

    @Override
    public final void showLoading() {
        this.binding.showLoading();
    }

    @NotNull
    @Override
    public final ViewGroup getAdView() {
        return this.binding.getAdView();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.releaseAds();
        loadAd(visible);
    }

    public final void loadAd(boolean visible) {
        // launchWhenStarted holds the body until the lifecycle reaches STARTED, so a load
        // requested while the activity is stopped waits instead of running in the background.
        androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle).launchWhenStarted(new ShowHomeAdBindCoroutine(this, visible, null));
    }

    @Override
    public final void onDestroy(@NotNull LifecycleOwner owner) {
        super.onDestroy(owner);
        ((AdCache2) this.bannerHolder.getValue()).destroyExpiredAds();
    }
}
