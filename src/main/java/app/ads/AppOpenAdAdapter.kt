/*
 * Serves a PAG app-open ad through the provider interface. loadAd starts a request and passes the
 * ad id, this adapter and the ad info to an AppOpenLoadListener. show displays whatever is held in
 * appOpenAd and forwards its interaction events to the notify methods. destroy drops that
 * reference, needsReload always reports false, and refresh does nothing.
 */
package app.ads

import app.ads.model.AdInfo as AdClickInfo
import android.app.Activity
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import java.util.HashMap
import kotlin.jvm.internal.Ref

class AppOpenAdAdapter(any: Any, index: Int) : BannerAdProvider2(any, index) {

    var appOpenAd: PAGAppOpenAd? = null

    override fun loadAd(adId: String, params: HashMap<String, Any>) {
        // The ad_info param is wrapped in a Ref for the load listener. A missing key leaves it
        // null, and a value of another type fails the cast, which is swallowed and also leaves it
        // null.
        val adInfoRef = Ref.ObjectRef<AdClickInfo?>()
        try {
            adInfoRef.element = params["ad_info"] as AdClickInfo?
        } catch (th: Throwable) {
            // Ignore
        }
        val pagAppOpenRequest = PAGAppOpenRequest()
        pagAppOpenRequest.setTimeout(25000)
        PAGAppOpenAd.loadAd(adId, pagAppOpenRequest, AppOpenLoadListener(adId, this, adInfoRef))
    }

    override fun destroy() {
        appOpenAd = null
    }

    override fun needsReload(): Boolean {
        return false
    }

    override fun refresh() {
    }

    override fun show(activity: Activity?): Boolean {
        val appOpenAdLoad = appOpenAd
        // Returns false without showing when no ad is held or no activity is given.
        if (appOpenAdLoad == null || activity == null) {
            return false
        }
        // The listener is attached just before each show and maps click, dismissal and display to
        // the adapter's notify callbacks.
        appOpenAdLoad.setAdInteractionListener(object : PAGAppOpenAdInteractionListener {
            override fun onAdClicked() {
                this@AppOpenAdAdapter.notifyClicked()
            }

            override fun onAdDismissed() {
                this@AppOpenAdAdapter.notifyDismissed()
            }

            override fun onAdShowed() {
                this@AppOpenAdAdapter.notifyImpression()
            }
        })
        val appOpenAd2 = appOpenAd
        if (appOpenAd2 != null) {
            appOpenAd2.show(activity)
        }
        // true only means show was called; the actual display is reported later through
        // onAdShowed.
        return true
    }
}
