/*
 * Wraps an ATBannerView for one placement. load builds the view once and requests an ad, showIn
 * moves the loaded view into a host container, and release tears it down so the next load builds a
 * new one. Each show or close first passes the stored extra data to onBidError and drops the
 * placement from the pending keys of provider 26.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.banner.api.ATBannerView
class BannerAdSlot(activity: Any, type: Int) : BannerAdapterBase(activity, type) {
    @JvmField
    var ecpm = 0.0
    @JvmField
    var extraData = ""
    @JvmField
    var placementId: String? = null
    @JvmField
    var bannerView: ATBannerView? = null
    var bannerHeight = 0

    override fun load(unitId: String, enableDebug: Boolean, params: HashMap<String, Any?>) {
        AnythinkSdkInitializer.NetworkFilter.applyNetworkFilter(false)
        placementId = unitId
        extraData = params["fs5j"]?.toString()?.takeIf { it.isNotEmpty() } ?: ""
        MyApp.context?.let { ctx ->
            val screenWidth = ctx.resources.displayMetrics.widthPixels
            // Keeps a 6.4:1 width-to-height ratio, e.g. a 1080 px wide screen gives 168 px.
            bannerHeight = (screenWidth / 6.4f).toInt()

            if (bannerView == null) {
                bannerView = ATBannerView(ctx).apply {
                    setPlacementId(unitId)
                    layoutParams = FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The adaptive width is the screen width minus a per-unit offset, e.g. 1080 -
                    // 32 = 1048; a missing or non-Int offset counts as 0.
                    val offset = AdManager.pendingRequests[unitId] as? Int ?: 0
                    val localExtra = HashMap<String, Any>().apply {
                        put("adaptive_type", 0)
                        put("adaptive_orientation", 0)
                        put("adaptive_width", screenWidth - offset)
                    }
                    setLocalExtra(localExtra)
                    setAdSourceStatusListener(BiddingStatusListener(this@BannerAdSlot, unitId))
                    setBannerAdListener(BannerAdCallback(this@BannerAdSlot, unitId))
                }
            }
            // A view whose ad is not ready is removed from the pending keys before the new
            // request.
            bannerView?.takeIf { it.checkAdStatus()?.isReady == false }?.let { removeFromCache() }
            bannerView?.let {
                it.loadAd()
                // Returning here skips the failure report, which is reached only when there is no
                // context.
                return
            }
        }
        onLoadFailed(-10008, "ERROR_LOAD_NULL")
    }

    override fun showIn(host: FragmentActivity, container: ViewGroup): Boolean {
        clearError()
        removeFromCache()
        bannerView?.let {
            // A view can have only one parent, so it must leave the old one before addView.
            if (it.parent is ViewGroup) {
                val parent = it.parent as ViewGroup
                parent.removeView(it)
            }
            container.visibility = View.VISIBLE
            container.removeAllViews()
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight))
            return true
        }
        return false
    }

    override fun release() {
        bannerView?.let {
            it.setBannerAdListener(null)
            it.setAdSourceStatusListener(null)
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        bannerView = null
    }

    override fun isShowing(): Boolean {
            bannerView?.checkAdStatus()?.takeIf { !it.isReady }?.let { removeFromCache() }
            // True whenever there is no view or its ad is not ready.
            return bannerView?.checkAdStatus()?.isReady != true
        }

    override fun onClosed() {
        clearError()
        removeFromCache()
    }

    /** Hands the stored extra data on as the bid message before a show, as SplashController.show does. */
    fun clearError() = onBidError(extraData)

    fun removeFromCache() {
        placementId?.let { (AdProviderRegistry.INSTANCE.getProvider(26) as? AnythinkSdkInitializer)?.pendingKeys?.remove(it) }
    }
}
