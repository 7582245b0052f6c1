package app.ads4

import app.nativead.NativeAdContainer

/** Builds a fresh native ad template for one placement's layout each time an ad is shown. */
interface NativeAdViewProvider {
    fun createNativeAdView(): NativeAdContainer
}
