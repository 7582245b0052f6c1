package app.eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.i0_2
import java.util.concurrent.atomic.AtomicBoolean

class ChangeTrackingLiveData<T> : i0_2<T>() {

    @JvmField
    val changed = AtomicBoolean(false)

    override fun e(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only values that arrived after the last delivery are passed on
        super.e(owner) { value ->
            if (changed.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    /**
     * Each set marks a pending change before the value is stored.
     */
    override fun i(value: T) {
        changed.set(true)
        super.i(value)
    }

    override fun k(value: T) {
        changed.set(true)
        super.k(value)
    }
}
