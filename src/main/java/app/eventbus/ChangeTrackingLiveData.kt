package app.eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class ChangeTrackingLiveData<T> : MutableLiveData<T>() {

    @JvmField
    val changed = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only values that arrived after the last delivery are passed on
        super.observe(owner) { value ->
            if (changed.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    /**
     * Each set marks a pending change before the value is stored.
     */
    override fun postValue(value: T) {
        changed.set(true)
        super.postValue(value)
    }

    override fun setValue(value: T) {
        changed.set(true)
        super.setValue(value)
    }

    /** Publishes [value] from any thread (posted to the main thread), marking it as a change. */
    @Suppress("UNCHECKED_CAST")
    fun update(value: T?) {
        postValue(value as T)
    }
}
