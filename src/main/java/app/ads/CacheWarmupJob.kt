package app.ads

import android.content.Context
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a splash unit's bundled default config off the main thread, then loads the splash with it
 * on the main dispatcher (the splash counterpart of CacheWarmupTask).
 */
internal class CacheWarmupJob(
    private val context: Context,
    private val name: String,
    private val adapter: SplashAdapter2,
    private val extras: HashMap<String, Any?>
) {
    suspend fun run() {
        val json = AdPriceUtils.readAssetText(context, name)
        withContext(Dispatchers.Main) {
            adapter.loadSplash(name, json, extras)
        }
    }
}
