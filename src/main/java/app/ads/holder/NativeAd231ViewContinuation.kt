/*
 * Presents the native view through AdPresenter with a plain-text binder, then keeps the returned
 * ad or clears the holder when none comes back.
 */
package app.ads.holder

import ad.display.AdPresenter
import app.host.HostConfig
import app.nativead.layouts.NativeAdBinderPlainText

suspend fun Native231AdHolder.nativeAdView(bindAd: Boolean) {
    // Pass params to the Ad host
    val hostConfig = HostConfig(fragment,
        nativeView.getAdView(),
        NativeAdBinderPlainText(fragment),
        placement,
        bindAd,
        listener,
        nativeView)

    // Present
    val nativeAds = AdPresenter.showAd(hostConfig)

    // Called before currentAd is reassigned, so it receives the previous ad with the success flag.
    reloadAd(nativeAds != null, currentAd)
    if (nativeAds == null) clearAd()
    else {
        fixLayoutHeight(nativeView)
        currentAd = nativeAds
    }
}
