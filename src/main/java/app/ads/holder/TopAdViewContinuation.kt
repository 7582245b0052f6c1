/*
 * Presents the given container through AdPresenter with the adContainer config and view, then
 * keeps the returned ad or clears the holder when none comes back.
 */
package app.ads.holder

import android.view.ViewGroup
import adview.AdViewContract
import ad.display.AdPresenter
import app.host.HostConfig

suspend fun FragmentAdHolder.topAdView(containerView: ViewGroup, bindAd: Boolean) {
    // Pass params to the Ad host
    val hostConfig = HostConfig(fragment,
        containerView, adContainer.adConfig, placement, bindAd,
        listener,
        adContainer.view as AdViewContract)

    // Present
    val nativeAds = AdPresenter.showAd(hostConfig)

    // Gets the previous currentAd, because the new ad is stored only afterwards.
    reloadAd(nativeAds != null, currentAd)
    if (nativeAds == null) clearAd()
    else {
        fixLayoutHeight(adContainer.root)
        currentAd = nativeAds
    }
}
