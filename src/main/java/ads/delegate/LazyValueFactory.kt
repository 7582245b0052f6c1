/*
 * Builds a new value each time it is invoked, chosen by kind. Kind 0 gives a random UUID string.
 * Kind 1 gives a MutableLiveData seeded from a stored boolean that defaults to false. Any other
 * kind gives a ViewModelProvider over EventBusProvider's store, or null until that provider is
 * ready.
 */
package ads.delegate

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.eventbus.EventBusProvider
import app.logging.KvStore
import java.util.UUID

/**
 * 按 [kind] 生成对应的懒加载值
 */
class LazyValueFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> MutableLiveData(KvStore.getBoolean("bind_hide_interstitial_inter", false))
        else -> {
            // 未初始化时不创建 ViewModelProvider
            if (EventBusProvider.ready) {
                ViewModelProvider(
                    EventBusProvider.BusStoreOwner,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(EventBusProvider.application),
                )
            } else {
                null
            }
        }
    }
}
