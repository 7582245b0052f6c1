/*
 * Wraps a PAGBannerAd for one slot. load asks for a 320x50 banner and hands the result to a
 * BannerLoadListener along with this controller. showIn puts the stored bannerAd into a container,
 * and release destroys it on the main thread. bannerAd is the state these steps share: it stays
 * null until something assigns it, so showIn does nothing before a load has filled it.
 */
package app.ads

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import bg.AdInteractionHandler
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import app.ads.model.AdInfo
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BannerAdController(
    listener: Any?,
    platformId: Int
) : BannerAdapterBase(listener, platformId) {

    var bannerAd: PAGBannerAd? = null

    override fun release() {
        // destroy runs on the main thread. The finally clears bannerAd even when destroy throws,
        // so a later showIn returns false instead of reusing a destroyed ad.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                bannerAd?.destroy()
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                bannerAd = null
            }
        }
    }

    override fun load(slotId: String, isRetry: Boolean, params: HashMap<String, Any?>) {
        // A missing "ad_info" entry yields null, and so does an entry of another type, because the
        // cast throws and is caught. BaseAdController.requestAd puts an AdInfo under this key only
        // for platform type 6.
        val placeholderSource = try {
            params["ad_info"] as AdInfo?
        } catch (exception: Throwable) {
            null
        }
        val bannerRequest = PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50)
        // The listener gets the slot id, this controller and a Ref holder with the AdInfo, which
        // may be null.
        PAGBannerAd.loadAd(
            slotId,
            bannerRequest,
            BannerLoadListener(slotId, this, Ref.ObjectRef<AdInfo>().also { it.element = placeholderSource })
        )
    }

    var shown = false

    override fun isShowing() = false

    /**
     * When no banner is held, this returns false and changes nothing. Otherwise it marks shown,
     * attaches the interaction handler, replaces every child of container with the banner view and
     * returns true.
     */
    override fun showIn(fragment: FragmentActivity, container: ViewGroup): Boolean {
        bannerAd?.let {
            shown = true
            it.setAdInteractionListener(AdInteractionHandler(this, 2))
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(17)
            container.removeAllViews()
            container.addView(bannerAd?.bannerView)
            return true
        }
        return false
    }

    override fun onClosed() {}
}
