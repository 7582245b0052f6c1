/*
 * Fetches the ad unit's default config string through AdPriceUtils.readAssetText in the caller's
 * coroutine context. It then switches to the main dispatcher, where CacheStoreJob hands that
 * string, the unit id and the parameters to the adapter's store call.
 */
package app.ads

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheLoadJob(
    private val context: Context,
    private val adUnitId: String,
    private val adapter: NativeVideoAdapter,
    private val params: HashMap<String, Any?>
) {
    suspend fun run() {
        AdPriceUtils.usedAdUnits
        val defaultConfig = AdPriceUtils.readAssetText(context, adUnitId)
        withContext(Dispatchers.Main) {
            CacheStoreJob(adapter, adUnitId, params, defaultConfig).run()
        }
    }
    class CacheStoreJob(
        private val adapter: NativeVideoAdapter,
        private val adUnitId: String,
        private val params: HashMap<String, Any?>,
        private val defaultConfig: String?
    ) {
        fun run() {
            adapter.store(adUnitId, defaultConfig, params)
        }
    }
}
