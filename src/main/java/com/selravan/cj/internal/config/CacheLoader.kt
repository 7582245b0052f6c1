/*
 * Restores the last saved ad configuration into ConfigManager when none is held yet, then decides
 * whether a network refresh is due and hands off to the periodic updates. The cached string is
 * decrypted and parsed with Gson. It is then applied and kept as savedConfig, so later merges
 * start from it. A second key holds the time of the last fetch.
 */
package com.selravan.cj.internal.config

import app.ads.AdConfigResponse
import app.ads.AesCrypto
import app.ads.KvStore
import android.content.Context
import android.text.TextUtils

internal object CacheLoader {

    /**
     * 加载缓存并启动自动更新。
     */
    suspend fun load(context: Context) {
        // A config that is already held skips the cache read, so a repeated call does not
        // overwrite it.
        if (ConfigManager.config == null) {
            try {
                val ivCache = try {
                    if (!TextUtils.isEmpty("3S3Kpz8Rxe")) {
                        checkNotNull(KvStore.getMmkv()).decodeString("3S3Kpz8Rxe", "")
                    } else {
                        ""
                    }
                } catch (ignored: Throwable) {
                    ""
                }

                if (!ivCache.isNullOrEmpty()) {
                    AesCrypto.decryptAes(ivCache)?.let { decrypted ->
                        ConfigManager.gson.value.fromJson(decrypted, AdConfigResponse::class.java)
                    }?.let { parsed ->
                        ConfigManager.applyConfig(parsed)
                        ConfigManager.savedConfig = parsed
                    }
                }
            } catch (ignored: Throwable) {
            }
        }

        val cached = try {
            if (!TextUtils.isEmpty("3S3Kpz8Rxe")) {
                checkNotNull(KvStore.getMmkv()).decodeString("3S3Kpz8Rxe", "")
            } else {
                ""
            }
        } catch (ignored: Throwable) {
            ""
        }

        // With no cache, the fetch time is reset to 0, which makes the staleness check below true
        // and forces an immediate refresh.
        if (cached.isNullOrEmpty()) {
            try {
                checkNotNull(KvStore.getMmkv()).encode("3S3Kpz8Rxersn", 0L)
            } catch (ignored: Exception) {
            }
        }
        val lastFetchTime = try {
            checkNotNull(KvStore.getMmkv()).decodeLong("3S3Kpz8Rxersn", 0L)
        } catch (ignored: Exception) {
            0L
        }

        // The threshold is 6*60*60*1000 = 21,600,000 ms. A fetch seven hours ago refreshes, and
        // one five hours ago does not.
        if (System.currentTimeMillis() - lastFetchTime > 6 * 60 * 60 * 1000) {
            ConfigManager.refreshConfig()
        }

        ConfigManager.scheduleUpdate(context)
        ConfigManager.initialized.set(true)
    }
}
