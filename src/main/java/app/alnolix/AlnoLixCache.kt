package app.alnolix

import app.tracking.AdConfig
import java.lang.ref.SoftReference

/**
 * Strategy cache: one AdConfig per placement name, read from the stored strategy (or the bundled
 * ads/<placement>.txt asset) on first use and re-read on every injectStrategy. Work that needs the
 * strategies waits in pendingListeners until the first injection.
 */
object AlnoLixCache {

    private val configs = HashMap<String, AdConfig>()

    /** True once the strategies were injected at least once. */
    @JvmField
    @Volatile
    var loaded: Boolean = false

    /** Actions waiting for the first injection; run once and then dropped. */
    @JvmField
    val pendingListeners = ArrayList<SoftReference<Function0<*>>>()

    /** Placements whose strategy was asked for before the first injection. */
    @JvmField
    val pendingAds = ArrayList<String>()

    /** The placement's strategy, loaded on first use. */
    @JvmStatic
    fun loadAd(placement: String): AdConfig = synchronized(configs) {
        configs.getOrPut(placement) {
            if (!loaded) pendingAds.add(placement)
            AdConfig(placement).also { it.loadAds() }
        }
    }

    @JvmStatic
    fun peekAd(placement: String): AdConfig? = loadAd(placement)

    @JvmStatic
    fun get(placement: String): AdConfig? = loadAd(placement)

    @JvmStatic
    fun getAdConfig(placement: String): AdConfig = loadAd(placement)

    @JvmStatic
    fun getStrategy(placement: String): AdConfig? = loadAd(placement)

    @JvmStatic
    fun lookup(placement: String): AdConfig = loadAd(placement)

    /**
     * Re-reads every cached placement's strategy (the stored copy was just written, e.g. by the
     * remote config), then runs the actions that were waiting for the strategies.
     */
    @JvmStatic
    fun injectStrategy(source: String) {
        synchronized(configs) {
            for (config in configs.values) config.loadAds()
            pendingAds.clear()
            loaded = true
        }
        // Each waiting action runs once if it was not collected meanwhile; all are dropped.
        val waiting = synchronized(pendingListeners) {
            ArrayList(pendingListeners).also { pendingListeners.clear() }
        }
        for (ref in waiting) ref.get()?.invoke()
    }
}
