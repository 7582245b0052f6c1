/*
 * Adapts a TradPlus TPInterstitial. When AdPriceUtils reports the unit as available, load runs a
 * CacheWarmupTask on a background coroutine; otherwise it calls loadInterstitial directly.
 * loadInterstitial keeps one TPInterstitial per controller, wraps the SDK's internal load listener
 * in a LoadAdListenerForwarder through reflection, registers this controller's callbacks and then
 * calls loadAd. removeFromCache takes adUnitId out of TradPlusAdapter.activeKeys. It is called
 * when the ad turns out not to be ready, on pause and when a show attempt ends.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.app.Activity
import com.tradplus.ads.core.track.LoadAdListener
import com.tradplus.ads.mgr.interstitial.InterstitialMgr
import com.tradplus.ads.open.interstitial.TPInterstitial
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class InterstitialAdController2(holder: Any?, provider: Int) : AdAdapterBase(holder, provider) {

    @JvmField var adUnitId: String? = null
    @JvmField var extraParam: String = ""
    /** The price TradPlus reported for the loaded ad (set by InterstitialAdCallback). */
    @JvmField var price: Double = 0.0
    private var interstitial: TPInterstitial? = null
    private var ratio = 0.0

    override fun load(unitId: String, params: HashMap<String, Any?>) {
        // Without a context, load returns without starting anything and without calling
        // onLoadFailed.
        val context = MyApp.context
        if (context != null) {
            if (AdPriceUtils.isAdUnitAvailable(unitId)) {
                GlobalScope.launch {
                    CacheWarmupTask(context, unitId, this@InterstitialAdController2, params).execute()
                }
            } else {
                loadInterstitial(unitId, null, params)
            }
        }
    }

    override fun show(activity: Activity): Boolean {
        val interstitialAd = interstitial
        // show only succeeds with a ready ad; otherwise it returns false and starts no new load.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitial?.showAd(activity, null)
            return true
        }
        return false
    }

    override fun clear() {
        // The listener is detached before onDestroy, and the field is cleared so that the next
        // loadInterstitial creates a new instance.
        interstitial?.setAdListener(null)
        interstitial?.onDestroy()
        interstitial = null
    }

    override fun isEmpty(): Boolean {
        val ad = interstitial
        // Checking for emptiness has a side effect: an ad that exists but is not ready also
        // removes the unit from activeKeys.
        if (ad != null && !ad.isReady()) {
            removeFromCache()
        }
        val current = interstitial
        return current == null || !current.isReady()
    }

    override fun onPause() {
        removeFromCache()
    }

    /** Ends the show attempt: the unit no longer counts as loading, so it may load again. */
    fun endShowAttempt() = removeFromCache()

    fun removeFromCache() {
        // Works only when the provider registered under 22 is a TradPlusAdapter; any other
        // provider leaves activeKeys untouched.
        val adapter = AdProviderRegistry.INSTANCE.getProvider(22)
        if (adapter is TradPlusAdapter) {
            val adUnitId = adUnitId
            adapter.activeKeys.remove(adUnitId)
        }
    }

    fun loadInterstitial(
        unitId: String,
        defaultConfig: String?,
        params: HashMap<String, Any?>
    ) {
        TradPlusAdapter.PlacementConfig.applySegment(unitId)
        adUnitId = unitId
        // The placement string is stored for later use, and is empty when the param is missing or
        // is not a String.
        extraParam = params["fs5j"] as? String ?: ""
        val hasExtraFlag = params["xfk3"] is String
        val context = MyApp.context
        if (context != null) {
            val existing = interstitial
            // A new TPInterstitial is created only when none exists. An existing one is reused,
            // and if it is not ready its unit is dropped from activeKeys before loadAd is called
            // again.
            if (existing == null) {
                val created = TPInterstitial(context, unitId)
                try {
                    // Wrap the SDK's internal load listener so load events can be intercepted
                    val loadManager =
                        (try {
                            // Reads the private field "b" of TPInterstitial as its
                            // InterstitialMgr. If the read fails, the null cast throws, the outer
                            // catch prints the error, and setup continues with the SDK listener
                            // left unwrapped.
                            TPInterstitial::class.java.getDeclaredField("b").run {
                                isAccessible = true
                                get(created)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }) as InterstitialMgr
                    val listenerField = loadManager.javaClass.getDeclaredField("n")
                    listenerField.isAccessible = true
                    val originalListener = listenerField.get(loadManager) as LoadAdListener
                    val adUnitIdField = loadManager.javaClass.getDeclaredField("h")
                    adUnitIdField.isAccessible = true
                    val adUnitId = adUnitIdField.get(loadManager) as String
                    // Swaps the manager's field "n" for a forwarder that holds the manager, the
                    // unit id read from field "h", and the original listener.
                    listenerField.set(
                        loadManager, LoadAdListenerForwarder(
                            loadManager,
                            adUnitId,
                            originalListener
                        )
                    )

                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                // The instance is stored whether or not wrapping succeeded, so a reflection
                // failure never blocks loading.
                interstitial = created
                created.setCustomParams(params)
                // The default config is applied only when it is not blank.
                defaultConfig?.takeIf { it.isNotBlank() }
                    ?.let { interstitial?.setDefaultConfig(it) }
                if (interstitial?.isReady() == false) {
                    removeFromCache()
                }
                // Auto-load, the ad listener and the bidding listener are all set before loadAd
                // below, so the first load's events reach this controller.
                interstitial?.setAutoLoadCallback(true)
                interstitial?.setAdListener(InterstitialAdCallback(0, unitId, this))
                interstitial?.setAllAdLoadListener(BiddingListener2(unitId, this))
            } else if (!existing.isReady()) {
                removeFromCache()
            }
            val current = interstitial
            // After loadAd the method returns, so the failure below is reported only when there is
            // no context.
            if (current != null) {
                current.loadAd()
                return
            }
        }
        onLoadFailed(-10008, "ERROR_LOAD_NULL")
    }
}
