/*
 * Presents the native view through AdPresenter using the activity and a relative-description
 * binder, keeping the returned ad or clearing the holder when none is returned.
 */
package app.ads.holder

import ad.display.AdPresenter
import app.host.HostConfig
import app.nativead.layouts.NativeAdBinderRelativeDesc

suspend fun NativeAdHolder.nativeAdView(bindAd: Boolean) {
    // Pass params to the Ad host
    val hostConfig = HostConfig(activity,
        nativeView.getAdView(),
        NativeAdBinderRelativeDesc(activity),
        placement,
        bindAd,
        listener,
        nativeView)

    // Present
    val nativeAds = AdPresenter.showAd(hostConfig)

    // Receives the old currentAd, since the field is reassigned only afterwards.
    reloadAd(nativeAds != null, currentAd)
    if (nativeAds == null) clearAd()
    else {
        fixLayoutHeight(nativeView)
        currentAd = nativeAds
    }
}
