/*
 * Fetches the init response through api and applies the parsed config. It then caches the app
 * version, the response as JSON and a timestamp in MmkvStore under data1, data0 and data2. loading
 * is cleared on success, on a null response and on any exception. Pending callbacks are drained
 * only on success with forceFlush.
 */
package app.ads

import android.content.Context

internal suspend fun AdConfigManager.saveBidCache(context: Context, forceFlush: Boolean) {
    try {
        // A null api behaves like a null response, so only loading is cleared.
        val response = api?.postInit(InitRequest())
        if (response != null) {
            val config = AdConfigManager.parseConfig(response)
            applyConfig(config)
            if (DeviceInfo.appVersionName.isEmpty()) {
                DeviceInfo.loadAppVersion(context)
            }
            val version = DeviceInfo.appVersionName
            MmkvStore.putString("data1", version)
            val json = GsonHolder.GSON.toJson(response)
            MmkvStore.putString("data0", json)
            val now = System.currentTimeMillis()
            try {
                // A null store throws from the !! and is swallowed, so only the timestamp write is
                // skipped.
                val mmkv = MmkvStore.getStore()!!
                mmkv.encode("data2", now)
            } catch (e: Exception) {
                // 时间戳写入失败时忽略
            }
            // loading is cleared before draining, so callbacks run with it already false.
            loading.set(false)
            if (forceFlush) {
                while (true) {
                    // Each item is cast to Callback and run until the queue is empty. A cast
                    // failure or a throw lands in the outer catch and leaves the rest queued.
                    val task = pendingCallbacks.poll() ?: break
                    (task as AdConfigManager.Callback).run()
                }
            }
        } else {
            loading.set(false)
        }
    } catch (throwable: Throwable) {
        loading.set(false)
    }
}
