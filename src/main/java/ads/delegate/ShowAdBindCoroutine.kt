/*
 * Shows the bottom divider, builds a native-ad binder for the top banner's view and suspends in
 * AdBannerLoader.loadBannerWhenReady. A non-null result expands the loader's height, shows the top
 * banner and becomes currentAd. A null result falls through to showView.
 */
package ads.delegate

import android.view.View
import app.ads4.AdBannerLoader
import app.nativead.layouts.ActivityNativeAdBinder

suspend fun PopupBannerDelegate.ShowAdBindCoroutine(showRetryContent: Boolean) {
        this.args.bottomBanner.binding.let {
            val divider = it.dividerBottom
            divider.visibility = View.VISIBLE
        }

        val binding = this.args
        val activity = binding.fragmentActivity
        val binder = ActivityNativeAdBinder(activity, this.layoutId, null)
        val topBanner = binding.topBanner
        val adView = topBanner.getAdView()

        val result = AdBannerLoader.loadBannerWhenReady(
            activity,
            adView,
            binder,
            this.placement,
            showRetryContent,
            this.listener
        )
        // The cast below throws if adLoader.value is not an AdHeightController.
        if (result != null) {
            (this.adLoader.value as AdHeightController).expand()
            binding.topBanner.showAd()
            this.currentAd = result
            return
        }

        showView()

    }
