package ads.delegate

import android.view.View
import app.ads4.AdBannerLoader
import app.nativead.layouts.ActivityNativeAdBinder

private suspend fun NativeStyle2Delegate.ShowAdBindCoroutine(showRetryContent: Boolean) {
        this.args.bottomBanner.getBinding()?.let {
            val divider = it.dividerBottom
            divider.visibility = View.VISIBLE
        }

        val binding = this.args
        val activity = binding.fragmentActivity
        val binder = ActivityNativeAdBinder(activity, this.layoutId, null)
        val topBanner = binding.topBanner
        val adView = topBanner.getAdView()

        // A null result means the banner did not load and falls through to onAdLoadFailed.
        val result = AdBannerLoader.loadBannerWhenReady(
            activity,
            adView,
            binder,
            this.placement,
            showRetryContent,
            this.listener
        )
        // Expands the loader and records the ad before returning, so the failure path runs only
        // when nothing loaded.
        if (result != null) {
            this.adLoader.value.expand()
            binding.topBanner.onAdLoaded()
            this.loadedAd = result
            return
        }

        onAdLoadFailed()

    }
