/*
 * Runs the popup_banner ad in the bottom banner slot of an AdSlotArgs, under its
 * LifecycleRegistry. Construction clears the view and launches a visible load. Each visibility
 * change releases the ads and launches a new load, and PopupBannerListener handles the resulting
 * ad events.
 */
package ads.delegate;

import app.alnolix.ActionInvoker;

import app.binding.ActivityActionFunction;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupBannerDelegate extends BaseAdDelegate {
    @NotNull
    public final AdSlotArgs args;
    @NotNull
    public final String placement;
    public final int layoutId;
    public final boolean visible;
    @NotNull
    public final Lazy adLoader;
    @NotNull
    public final Lazy bannerHolder;
    @NotNull
    public final PopupBannerListener listener;

    public PopupBannerDelegate(AdSlotArgs args, int layoutId, int flags) {
        super(args.lifecycleOwner, args.bottomBanner);
        // Bit 4 of flags replaces the caller's layoutId with a fixed resource id; without that bit
        // the caller's id is kept.
        int resolvedLayoutId = (flags & 4) != 0 ? 2131100821 : layoutId;
        this.args = args;
        this.placement = "popup_banner";
        this.layoutId = resolvedLayoutId;
        this.visible = true;
        this.adLoader = LazyKt.lazy(new ActionInvoker(this, 10));
        this.bannerHolder = LazyKt.lazy(new ActivityActionFunction(this, 9));
        this.listener = new PopupBannerListener(this);
        destroyView();
        loadAd(true);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.releaseAds();
        loadAd(visible);
    }

    public final void loadAd(boolean visible) {
        // The launched block calls ShowHomeAdBindCoroutine2 directly and returns Unit without
        // suspending, once the lifecycle has started.
        androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle).launchWhenStarted((Function2) (scope, cont) -> { ShowHomeAdBindCoroutine2Kt.ShowHomeAdBindCoroutine2(this, visible); return Unit.INSTANCE; });
    }
}
