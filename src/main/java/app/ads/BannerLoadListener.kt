/*
 * Passes the banner SDK's load result to a BannerAdController. On success it reads an optional
 * "price" from the ad's extra info and, if positive, records it as threshold and bid. It then
 * stores the ad and notifies the controller, while an error forwards code and message.
 */
package app.ads

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import kotlin.jvm.internal.Ref
import app.ads.model.AdInfo

class BannerLoadListener(
    placementId: String,
    val owner: BannerAdController,
    val adInfoHolder: Ref.ObjectRef<AdInfo>,
) : PAGBannerAdLoadListener {

    override fun onAdLoaded(ad: PAGBannerAd?) {
        val pagAd = ad
        val info = adInfoHolder.element
        if (pagAd != null) {
            if (pagAd.getMediaExtraInfo() != null) {
                var price = 0.0
                try {
                    val raw = pagAd.getMediaExtraInfo()["price"]
                    price = (raw as? Double) ?: 0.0
                } catch (_: Exception) {}
                // Only prices of at least 1e-10 count, so a missing, non-Double or throwing lookup
                // leaves 0.0 and both the threshold and bidResult stay untouched.
                if ((price < 1.0E-10) != true) {
                    owner.setThreshold(price)
                    if (info != null) {
                        info.bidResult = AdValueHolder(price, "", PangleBiddingCallback(pagAd))
                    }
                }
            }
        }
        owner.bannerAd = pagAd
        owner.onCode(6)
        owner.notifyLoaded()
    }

    override fun onError(code: Int, msg: String?) {
        owner.notifyFailed(code, msg)
    }
}
