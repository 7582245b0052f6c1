/*
 * Keeps one process-wide EventViewModel in BusStoreOwner's own ViewModelStore and passes events
 * through it by string key; observe uses the event class's name as the key. observeEvent creates
 * or reuses one MutableSharedFlow per key in bus.entries, collects it while the owner is at least
 * CREATED, and runs the callback for each value on the given dispatcher. postEvent emits only into
 * a flow that some observer has already registered, so an event posted under an unregistered key
 * is dropped. When an owner is destroyed, its key's flow is removed if no collector remains.
 */
package app.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch

object EventBusProvider {
    object BusStoreOwner : ViewModelStoreOwner {
        @JvmField
        val store = ViewModelStore()
        override val viewModelStore: ViewModelStore get() = store
        /**
         * The provider is built on first access, and every later get returns the same view model
         * from store.
         */
        @JvmField
        val storeLazy: Lazy<ViewModelProvider?> = lazy<ViewModelProvider?> { ViewModelProvider(BusStoreOwner) }

        @JvmStatic
        fun getBusViewModel(): ViewModel? {
            return storeLazy.value?.get(EventViewModel::class.java)
        }
    }

    /**
     * This must be assigned before application is read, because reading an unset lateinit property
     * throws.
     */
    lateinit var app: MyApp
    @JvmField
    var ready = false

    val application: MyApp
        get() = app

    /** The process-wide event bus (one view model kept by [BusStoreOwner]). */
    @JvmStatic
    fun getInstance(): EventViewModel? = BusStoreOwner.getBusViewModel() as? EventViewModel

    @JvmStatic
    fun getBusViewModel(): EventViewModel? = getInstance()

    /** Calls [callback] on the main thread with each event of type [T] posted while [owner] lives. */
    inline fun <reified T> observe(owner: LifecycleOwner, noinline callback: (T) -> Unit) {
        // The key is the fully qualified class name, so postEvent must use that same name to reach
        // this callback.
        getInstance()?.observeEvent(owner, T::class.java.name, Dispatchers.Main.immediate, callback)
    }

    class EventViewModel : ViewModel() {
        @JvmField
        val bus = DefaultRegistry(viewModelScope)

        fun <T> observeEvent(
            owner: LifecycleOwner,
            key: String,
            scope: MainCoroutineDispatcher,
            callback: (T) -> Unit
        ) {
            val _this = bus
            owner.lifecycle.coroutineScope.launch {
                owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        val flow = _this.entries[key]
                        // Drop the flow once nobody collects it any more
                        if (flow != null && flow.subscriptionCount.value <= 0) {
                            _this.entries.remove(key)
                        }
                    }
                })
            }
            owner.lifecycle.coroutineScope.launch {
                // CREATED lasts until destroy, so collection normally runs once for the owner's
                // whole life.
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    var flow = _this.entries[key]
                    if (flow == null) {
                        // With replay 1 and DROP_OLDEST, only the newest value is kept: if A then
                        // B are posted, a collector that attaches later first receives B.
                        flow = MutableSharedFlow<Any>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                        _this.entries.put(key, flow)
                    }
                    flow.collect { value ->
                        // Each event is handed to the callback in its own coroutine on the given context
                        launch(scope) {
                            try {
                                @Suppress("UNCHECKED_CAST")
                                callback(value as T)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        fun postEvent(value: Any, key: String) {
            val _this = bus
            _this.backend.launch {
                // delay(0) yields once before emitting.
                delay(0)
                // With no flow under this key, nothing is emitted.
                _this.entries[key]?.emit(value)
            }
        }
    }
}
