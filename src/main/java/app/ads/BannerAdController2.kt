/*
 * Adapts an AdMob AdView as a banner: load reads the price percentage, banner type and placement
 * from params, then starts loadBannerAd on the main dispatcher. showIn moves the loaded adView
 * into the given container. If showPending was set before showing, showIn reports the held
 * impression through notifyImpression. release tears down the view on the main thread but resets
 * the flags at once.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdView
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BannerAdController2(holder: Any?, provider: Int) : BannerAdapterBase(holder, provider) {

    var adType = 0
    @JvmField var adView: AdView? = null
    @JvmField var adUnit: String? = null
    @JvmField var defaultPercent = 0.0
    @JvmField
    var placement: String = ""
    var shown = false
    var showPending = false
    @JvmField var percent: Double = 0.0
    @JvmField
    var percentText: String = ""

    override fun load(unit: String, expectOnline: Boolean, params: HashMap<String, Any?>) {
        try {
            // The percentage text is stored as a fraction, so "85" becomes 0.85. Text that is not
            // a number throws inside the try; the error is printed, and both percent and adType
            // keep their previous values.
            this.percentText = params["WSsHfD0y"]?.toString() ?: ""
            if (percentText.length > 0) {
                this.percent = percentText.toDouble() / 100
            }
            val bannerType = params["type_banner"]
            if (bannerType != null) {
                this.adType = (bannerType as Number).toInt()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // Placement is read outside the try, and any value that is not a String becomes an empty
        // string.
        this.placement = params["fs5j"] as? String ?: ""
        // Retry once if the context is not available yet
        var appContext: Context? = MyApp.context
        if (appContext == null) {
            appContext = MyApp.context
        }
        val context = appContext
        if (context != null) {
            GlobalScope.launch(Dispatchers.Main) {
                loadBannerAd(unit, this@BannerAdController2, context)
            }
        } else {
            // With no application context, the failure is reported at once and no coroutine is
            // started.
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun showIn(manager: FragmentActivity, group: ViewGroup): Boolean {
        // shown is set even when no adView exists yet and false is returned.
        shown = true
        val v = adView ?: return false
        // A View may have only one parent, so the banner is first removed from its old container;
        // otherwise addView would throw.
        if (v.parent is ViewGroup) {
            (v.parent as ViewGroup).removeView(v)
        }
        group.visibility = View.VISIBLE
        group.removeAllViews()
        group.addView(v)
        if (showPending) {
            showPendingBanner()
        }
        return true
    }

    override fun onClosed() {
    }

    override fun release() {
        // The view is detached and destroyed later on the main thread, while shown and showPending
        // are cleared immediately on the calling thread.
        GlobalScope.launch(Dispatchers.Main) {
            if (adView?.parent is ViewGroup) {
                (adView?.parent as ViewGroup).removeAllViews()
            }
            adView?.destroy()
            adView = null
        }
        shown = false
        showPending = false
    }

    override fun isShowing(): Boolean {
        return adView == null
    }

    /** Reports the impression that came before the banner was shown (held by BannerAdListener2.onAdImpression). */
    private fun showPendingBanner() {
        showPending = false
        notifyImpression()
    }
}
