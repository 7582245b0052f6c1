/*
 * Reads a unit's config text from assets on the caller's dispatcher, then passes it with the
 * params to the native controller's loadNative on the main thread.
 */
package app.ads

import android.content.Context
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAdCoroutine(ctx: Context, unit: String, controller: NativeAdController, params: HashMap<String, Any?>) {
    val configJson = AdPriceUtils.readAssetText(ctx, unit)
    withContext(Dispatchers.Main) {
        controller.loadNative(unit, configJson, params)
    }
}
