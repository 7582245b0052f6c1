/*
 * Reads the named asset's text on the caller's dispatcher. It then switches to the main dispatcher
 * and passes that text, the same name and the extras to the store's interstitial load, so the load
 * only starts after the read has finished.
 */
package app.ads

import android.content.Context
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheWarmupTask(
    private val context: Context,
    private val name: String,
    private val store: InterstitialAdController2,
    private val extras: HashMap<String, Any?>
) {
    suspend fun execute() {
        val json = AdPriceUtils.readAssetText(context, name)
        withContext(Dispatchers.Main) {
            store.loadInterstitial(name, json, extras)
        }
    }
}
