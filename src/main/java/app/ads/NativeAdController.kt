/*
 * Loads and shows a TradPlus native ad for one ad unit through the AdAdapterBase lifecycle. load
 * either launches loadAdCoroutine for units that AdPriceUtils reports available, or goes straight
 * to loadNative. loadNative builds the TPNative, wires its listeners and starts the load. showIn
 * detaches the source view from any parent and renders it into the destination, and clear destroys
 * the ad. Whenever the ad is found not ready, clearCache drops the unit from the TradPlus
 * provider's active keys.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.view.ViewGroup
import app.nativead.NativeAdContainer as NativeAdView
import com.tradplus.ads.open.nativead.TPNative
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * UI Controller for TradPlus Native Ads.
 */
class NativeAdController(ctx: Any, type: Int) : AdAdapterBase(ctx, type) {
    var nativeAd: TPNative? = null
    @JvmField
    var adUnitId: String? = null
    @JvmField
    var extras: String? = null
    @JvmField
    var price = 0.0

    /**
     * Entry point for loading ad
     */
    override fun load(adUnitId: String, user: HashMap<String, Any?>) {
        // With no app context, load does nothing and reports no failure.
        val activity = MyApp.context
        if (activity != null) {
            if (AdPriceUtils.isAdUnitAvailable(adUnitId)) {
                GlobalScope.launch { loadAdCoroutine(activity, adUnitId, this@NativeAdController, user) }
            } else {
                loadNative(adUnitId, null, user)
            }
        }
    }

    /**
     * Native specific loading logic.
     */
    fun loadNative(adUnitId: String, defaultConfig: String?, user: HashMap<String, Any?>) {
        TradPlusAdapter.PlacementConfig.applySegment(adUnitId)
        this.adUnitId = adUnitId
        // extras takes the user's fs5j entry as text, or empty when the entry is absent.
        extras = user["fs5j"]?.toString() ?: ""
        
        val activity = MyApp.context
        if (activity != null) {
            nativeAd = TPNative(activity, adUnitId)
            
            // A blank default config is not applied
            defaultConfig?.takeUnless { it.isBlank() }?.let { nativeAd?.setDefaultConfig(it) }

            nativeAd?.setAutoLoadCallback(true)
            nativeAd?.setAdListener(TradPlusNativeListener(adUnitId, this))
            nativeAd?.setAllAdLoadListener(TradplusBiddingAdapter(0))
            
            // A newly built ad that is not ready has its unit key cleared from the provider before
            // loading starts.
            if (nativeAd?.isReady() == false) {
                clearCache()
            }
            nativeAd?.let {
                it.loadAd()
                // Returning here skips the failure callback below. That callback is reached only
                // when there is no app context.
                return
            }
        }
        onLoadFailed(-10008, "ERROR_LOAD_NULL")
    }

    /**
     * Show the ad in the provided ViewGroup.
     */
    override fun showIn(destView: ViewGroup, sourceView: NativeAdView): Boolean {
        // Without a loaded TPNative, nothing is shown.
        nativeAd ?: return false
        
        return if (sourceView == null) false else {
            try {
                // A view can have only one parent, so the source view is detached before TradPlus
                // places it for rendering.
                if (sourceView.parent is ViewGroup) {
                    val parent = sourceView.parent as ViewGroup
                    parent.removeView(sourceView)
                }
                nativeAd?.showAd(sourceView, AdViewRenderer(destView, sourceView), "")
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    override fun clear() {
        // The listener is removed before destroy, so later ad events no longer reach this
        // controller.
        nativeAd?.setAdListener(null)
        nativeAd?.onDestroy()
        nativeAd = null
    }

    override fun isEmpty(): Boolean {
        val adInstance = nativeAd
        if (adInstance != null) {
            if (!adInstance.isReady()) {
                clearCache()
            }
        }
        // isEmpty returns false in every case. Its only effect is clearing the cache when the ad
        // is not ready.
        return false
    }

    override fun onPause() {
        clearCache()
    }

    /**
     * Helper to clear TradPlus provider cache for the given ad unit.
     */
    fun clearCache() {
        // If provider 22 is missing or is not a TradPlusAdapter, the cast yields null and nothing
        // is removed.
        val provider = AdProviderRegistry.INSTANCE.getProvider(22) as? TradPlusAdapter
        provider?.activeKeys?.remove(adUnitId)
    }
}
