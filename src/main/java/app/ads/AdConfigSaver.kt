/*
 * Reads the asset text for key on the calling coroutine's dispatcher, then switches to the main
 * dispatcher to pass that text and params to the banner cache.
 */
package app.ads

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 读取 [key] 对应的资产配置文本，再切到主线程交给 [cache] 处理。
 */
internal class AdConfigSaver(
    private val context: Context,
    private val key: String,
    private val cache: TradPlusBannerAd,
    private val force: Boolean,
    private val params: HashMap<String, Any>,
) {

    suspend fun run() {
        val jsonString = AdPriceUtils.readAssetText(context, key)
        withContext(Dispatchers.Main) {
            cache.loadBanner(key, jsonString, params)
        }
    }
}
