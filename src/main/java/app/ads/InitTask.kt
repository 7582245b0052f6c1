/*
 * Builds one value per kind. Kind 0 gives a dynamic proxy of CollectSdkApi, kind 1 runs the
 * service setup gated on device memory, and kind 2 gives the JSON object serializer's descriptor.
 * Any other kind gives a LiveData seeded with the stored open_ad flag.
 */
package app.ads

import android.app.ActivityManager
import androidx.lifecycle.MutableLiveData
import com.obvavo.contact.elbelio.MyApp
import app.ads.AdServiceProvider.INSTANCE as SdkInitializer
import app.lifecycle.AppLifecycleObserver as SdkObserver
import app.logging.KvStore
import app.tracking2.AppState as ObserverRegistry
import kotlinx.serialization.json.JsonObject
import java.lang.reflect.Proxy

class InitTask(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> Proxy.newProxyInstance(
            CollectSdkApi::class.java.classLoader,
            arrayOf<Class<*>>(CollectSdkApi::class.java),
            ProxyInvocationHandler()
        ) as CollectSdkApi
        1 -> {
            val application = MyApp.instance
            try {
                // total RAM in GiB, cached after the first read
                val memorySize = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
                // A stored 0.0 means there is no reading yet, so memory is read from
                // ActivityManager and divided by 2^30; for example, 3221225472 bytes gives 3.0.
                val totalMemory = if (memorySize == 0.0) {
                    (MyApp.instance.getSystemService("activity") as ActivityManager).let { manager ->
                        val info = ActivityManager.MemoryInfo()
                        manager.getMemoryInfo(info)
                        val totalMem = info.totalMem / 1.073741824E9
                        KvStore.putDouble(totalMem, "KQZ7E27CxFqNlkI4LC9ck8")
                        totalMem
                    }
                } else {
                    memorySize
                }
                // Devices under 3.0 skip all three setup calls below; exactly 3.0 passes.
                if (!(totalMemory < 3.0)) {
                    SdkInitializer.init(application)
                    com.google.gson.internal.e_2.d(com.blankj.utilcode.util.AppUtils.isAppForeground())
                    ObserverRegistry.instance.observers.add(SdkObserver())
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            Unit
        }
        2 -> JsonObject.serializer().descriptor
        else -> MutableLiveData(KvStore.getBoolean("open_ad", false))
    }
}

/**
 * The ad-parse service interface the kind 0 proxy implements: every call is forwarded to
 * [AdServiceProvider] (ProxyInvocationHandler), which implements [AdProvider].
 */
typealias CollectSdkApi = AdProvider
