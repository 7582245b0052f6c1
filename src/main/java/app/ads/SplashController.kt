/*
 * Drives a single ATSplashAd: loadAd builds it once with its listeners, then reuses it and starts
 * a load on every call. show puts a ready ad either into a new FrameLayout added to the activity's
 * content view or into an existing layout named by an intent extra. Before readiness checks and
 * shows, evictCachedAd removes the placement id from the pending keys of registry provider 26.
 * destroy hides the container and drops the ad, so the next loadAd builds a new one.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.splashad.api.ATSplashAd
import java.util.HashMap

class SplashController(
    listener: Any?,
    priority: Int
) : BannerAdProvider2(listener, priority) {

    @JvmField var splashAd: ATSplashAd? = null
    @JvmField var placementId: String? = null
    @JvmField var container: ViewGroup? = null
    @JvmField var ecpm: Double = 0.0
    /**
     * Holds the fs5j parameter from the last loadAd, or empty when that parameter is absent or not
     * a String; show and refresh pass it to onBidError.
     */
    @JvmField var extraValue: String? = null

    /** Java callers' setter for [ecpm] (the proxy's own setEcpm forwards a price instead). */
    override fun setEcpm(price: Double) { ecpm = price }


    override fun loadAd(placementId: String, params: HashMap<String, Any?>) {
        var splashAd: ATSplashAd
        AnythinkSdkInitializer.NetworkFilter.applyNetworkFilter(false)
        this.placementId = placementId
        val splashUnitId = params.get("fs5j") as? String ?: ""
        this.extraValue = splashUnitId
        val defaultUnitId = params.get("xfk3") as? String ?: ""
        val activity =
            MyApp.context
        // A null context fails the load with -10008 and builds no ad.
        if (activity != null) {
            // The ad, its listeners and its local extras are set only when it is first created;
            // later calls reuse it even if placementId differs, although this.placementId is still
            // updated.
            if (this.splashAd == null) {
                splashAd = ATSplashAd(
                    activity, placementId,
                    SplashAdListener2(this, placementId), 20000
                )
                this.splashAd = splashAd
                this.splashAd?.setAdSourceStatusListener(
                    SplashSourceListener(
                        this,
                        placementId
                    )
                )
                val ready = this.splashAd?.isAdReady()
                if (ready == false) {
                    evictCachedAd()
                }
                this.splashAd?.setLocalExtra(params)
            } else {
                splashAd = this.splashAd!!
                val ready = splashAd.isAdReady()
                if (ready == false) {
                    evictCachedAd()
                }
            }
            splashAd = this.splashAd!!
            splashAd.loadAd()
        } else {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun show(activity: Activity): Boolean {
        // These run before the readiness check, so onBidError and the eviction happen even when
        // nothing is shown.
        onBidError(extraValue)
        evictCachedAd()
        if (splashAd != null && splashAd!!.isAdReady()) {
            // With no intent, the empty fallback gives a null extra, which leads into the
            // FrameLayout branch.
            val intent = activity.getIntent() ?: Intent()
            val containerId = intent.getStringExtra("FgSMsQz6")
            if (TextUtils.isEmpty(containerId)) {
                container = FrameLayout(activity.applicationContext)
                // If adding the container fails, the error is only printed and the ad is still
                // shown into the unattached layout.
                try {
                    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
                    container?.visibility = View.VISIBLE
                    // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2).
                    val params = ViewGroup.LayoutParams(
                        -1,
                        -2
                    )
                    contentView?.addView(container, params)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                val splashAd = splashAd
                if (splashAd != null) {
                    splashAd.show(activity, container)
                }
            } else {
                val resources = activity.getResources()
                val resId = resources.getIdentifier(containerId, "id", activity.getPackageName())
                // getIdentifier returns 0 for an unknown name, so a bad extra makes show return
                // false without showing anything.
                if (resId <= 0) {
                    return false
                }
                val view = activity.findViewById<View>(resId)
                // A view that is not a ViewGroup leaves container null, yet the ad is still shown
                // and show returns true.
                container = if (view is ViewGroup) view else null
                if (container != null) {
                    container!!.setVisibility(View.VISIBLE)
                }
                val splashAd2 = splashAd
                if (splashAd2 != null) {
                    splashAd2.show(activity, container)
                }
            }
            return true
        }
        return false
    }


    override fun destroy() {
        val container = container
        if (container != null) {
            container.setVisibility(View.GONE)
        }
        val splashAd = splashAd
        if (splashAd != null) {
            splashAd.setAdListener(null)
        }
        this.splashAd = null
    }

    /**
     * Returns true when there is no ad or it is not ready, and evicts the cached entry first
     * whenever an ad exists but is not ready.
     */
    override fun needsReload(): Boolean {
        val splashAd = splashAd
        if (splashAd != null && !splashAd.isAdReady()) {
            evictCachedAd()
        }
        val splashAd2 = this.splashAd
        return splashAd2 == null || !splashAd2.isAdReady()
    }

    override fun refresh() {
        onBidError(extraValue)
        evictCachedAd()
    }

    /**
     * 清除 SDK 内部缓存的指定广告
     */
    private fun evictCachedAd() {
        // The safe cast makes this do nothing when provider 26 is missing or is not an
        // AnythinkSdkInitializer.
        val network = AdProviderRegistry.INSTANCE.getProvider(26)
        (network as? AnythinkSdkInitializer)?.pendingKeys?.remove(placementId)
    }
}
