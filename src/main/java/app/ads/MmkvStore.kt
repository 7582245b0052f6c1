/*
 * Lazily creates one shared MMKV instance for a fixed ID and wraps string reads and writes so that
 * failures give empty results or are ignored. getStore uses double-checked locking on the volatile
 * instance and initializes MMKV from the app context at most once, unless that attempt throws.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 轻量 MMKV 封装。无数据时返回空字符串；空 key 直接返回空。
 */
internal object MmkvStore {

    @JvmField
    @Volatile
    var instance: MMKV? = null
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmStatic
    fun getStore(): MMKV? {
        val existing = instance
        if (existing != null) return existing

        synchronized(this) {
            val second = instance
            if (second != null) return second

            if (!initialized.get()) {
                val context = MyApp.context
                if (context != null && initialized.compareAndSet(false, true)) {
                    try {
                        MMKV.initialize(context)
                    } catch (t: Throwable) {
                        // Resetting the flag lets a later call try initialization again.
                        initialized.set(false)
                    }
                }
            }
            val created = MMKV.mmkvWithID("om_ad_sdk_sp")
            instance = created
            return created
        }
    }

    /** key 为空或读失败时返回 ""。 */
    @JvmStatic
    fun getString(key: String?): String? {
        if (TextUtils.isEmpty(key)) return ""
        return try {
            // Any exception, including the one thrown by !! on a null store, is caught and turned
            // into "".
            getStore()!!.decodeString(key, "")
        } catch (t: Throwable) {
            ""
        }
    }

    /** key 为空或写入失败时静默忽略。 */
    @JvmStatic
    fun putString(key: String?, value: String?) {
        if (TextUtils.isEmpty(key)) return
        try {
            // Exceptions from the store are dropped, so the caller never learns that a write
            // failed.
            getStore()!!.encode(key, value)
        } catch (t: Throwable) {
            // swallow
        }
    }
}
