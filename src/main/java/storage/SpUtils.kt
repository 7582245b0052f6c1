package storage

import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import com.tencent.mmkv.MMKV

/** Opens the app's key-value store (MMKV, read and written through [KvStore]) at start-up. */
object SpUtils {

    @JvmStatic
    fun init() {
        MMKV.initialize(MyApp.context)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = KvStore.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean = KvStore.putBoolean(key, value)
}
