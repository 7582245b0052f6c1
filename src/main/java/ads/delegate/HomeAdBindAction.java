/*
 * Binds or hides the home-screen ad for a Native2StyleDelegate when invoked. With no request or an
 * expired one it loads a banner into the delegate's ad view and, on success, expands the height,
 * shows the ad, sets the dividers and caches the handle; a null handle falls back to showView. A
 * live request instead collapses the height and hides the view.
 */
package ads.delegate;

import kotlin.Lazy;
import android.view.ViewGroup;

import com.obvavo.contact.elbelio.ads.view.Native2StyleView;

import il.AdHandle;

import app.ads4.AdBannerLoader;

import app.nativead.layouts.NativeAdBinderRelative;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeAdBindAction implements Function0 {
    public final boolean flag;
    public final Native2StyleDelegate delegate;

    public HomeAdBindAction(Native2StyleDelegate native2StyleDelegate, boolean z) {
        this.delegate = native2StyleDelegate;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        Native2StyleDelegate delegate = this.delegate;
        AdRequest2 adRequest = delegate.listener;
        Lazy adLoaderLazy = delegate.adLoader;
        Native2StyleView view = delegate.binding;
        if (adRequest == null || adRequest.isExpired()) {
            androidx.fragment.app.FragmentActivity activity = delegate.fragmentActivity;
            NativeAdBinderRelative nativeAdBinderRelative = new NativeAdBinderRelative(activity);
            AdBannerLoader loader = AdBannerLoader.INSTANCE;
            ViewGroup adView = view.getAdView();
            HomeAdCallback observer = delegate.lifecycleObserver;
            loader.getClass();
            // The delegate's lifecycleObserver receives this load's events, and flag is forwarded
            // unchanged.
            AdHandle loadBanner = loader.loadBanner(activity, adView, nativeAdBinderRelative, delegate.adKey, this.flag, observer);
            if (loadBanner != null) {
                ((AdHeightController) adLoaderLazy.getValue()).expand();
                view.showAd();
                // 0 and 8 are View.VISIBLE and View.GONE: dividerOne follows showCloseButton and
                // dividerTwo follows reloadOnResume.
                view.getBinding().dividerOne.setVisibility(delegate.showCloseButton ? 0 : 8);
                view.getBinding().dividerTwo.setVisibility(delegate.reloadOnResume ? 0 : 8);
                ((AdCache2) delegate.bannerHolder.getValue()).addAd(loadBanner);
                // Recording the handle in currentAd makes later showView and hideView calls do
                // nothing and lets onDestroy schedule the view cleanup.
                delegate.currentAd = loadBanner;
            } else {
                delegate.showView();
            }
        } else {
            ((AdHeightController) adLoaderLazy.getValue()).collapse();
            view.hideAd();
        }
        return Unit.INSTANCE;
    }
}
