package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.app.Activity
import com.tradplus.ads.open.reward.TPReward
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The TradPlus rewarded-video adapter (network type 22) that AdLoaderWrapper builds for a rewarded
 * controller; RewardAdCallback reports the TPReward events back to it. The rewarded counterpart of
 * InterstitialAdController2: a preloaded unit first reads its default config (CacheLoadJob), then
 * [store] creates the ad and loads it.
 */
class NativeVideoAdapter(holder: Any?, provider: Int) : AdAdapterBase(holder, provider) {

    /** The TradPlus unit being loaded, and the "fs5j" extra reported with its load. */
    @JvmField var unitId: String = ""
    @JvmField var payload: String = ""

    /** The price TradPlus reported for the loaded ad. */
    @JvmField var price: Double = 0.0

    private var reward: TPReward? = null

    override fun load(unitId: String, params: HashMap<String, Any?>) {
        val context = MyApp.context
        // With no context nothing loads and no failure is reported.
        if (context != null) {
            if (AdPriceUtils.isAdUnitAvailable(unitId)) {
                GlobalScope.launch {
                    CacheLoadJob(context, unitId, this@NativeVideoAdapter, params).run()
                }
            } else {
                store(unitId, null, params)
            }
        }
    }

    /** Creates the rewarded ad for [unitId] once (a reused one keeps its listener) and loads it. */
    fun store(unitId: String, defaultConfig: String?, params: HashMap<String, Any?>) {
        TradPlusAdapter.PlacementConfig.applySegment(unitId)
        this.unitId = unitId
        payload = params["fs5j"] as? String ?: ""
        val context = MyApp.context
        if (context != null) {
            val existing = reward
            if (existing == null) {
                val created = TPReward(context, unitId)
                reward = created
                created.setCustomParams(params)
                defaultConfig?.takeIf { it.isNotBlank() }?.let { created.setDefaultConfig(it) }
                created.setAutoLoadCallback(true)
                created.setAdListener(RewardAdCallback(unitId, this))
            } else if (!existing.isReady()) {
                removeFromCache()
            }
            val current = reward
            if (current != null) {
                current.loadAd()
                return
            }
        }
        onLoadFailed(-10008, "ERROR_LOAD_NULL")
    }

    override fun show(activity: Activity): Boolean {
        val ad = reward
        if (ad != null && ad.isReady()) {
            ad.showAd(activity, null)
            return true
        }
        return false
    }

    override fun clear() {
        reward?.setAdListener(null)
        reward?.onDestroy()
        reward = null
    }

    override fun isEmpty(): Boolean {
        val ad = reward
        if (ad != null && !ad.isReady()) {
            removeFromCache()
        }
        val current = reward
        return current == null || !current.isReady()
    }

    override fun onPause() {
        removeFromCache()
    }

    /** Ends the show attempt: the unit no longer counts as loading, so it may load again. */
    fun endShowAttempt() = removeFromCache()

    fun removeFromCache() {
        val adapter = AdProviderRegistry.INSTANCE.getProvider(22)
        if (adapter is TradPlusAdapter) {
            adapter.activeKeys.remove(unitId)
        }
    }
}
