package viewmodel

import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models. The hosting activity observes its lifecycle through it and
 * shows its loading overlay while [loadingLiveData] is true.
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    val loadingLiveData = MutableLiveData<Boolean>()

    /** Set by [hideLoading]; a delayed show that finds it set does not show. */
    var loadingActive = false

    /** The line the hosting screen's loading overlay shows; empty shows the screen's title. */
    var loadingMessage: String? = null

    fun showLoading() {
        loadingActive = false
        setLoading(true)
    }

    fun hideLoading() {
        loadingActive = true
        setLoading(false)
    }

    /** Loads the screen's data; runs once the hosting screen is created. */
    open fun loadData() {}

    override fun onCreate(owner: androidx.lifecycle.LifecycleOwner) {
        loadData()
    }

    private fun setLoading(visible: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingLiveData.value = visible
        } else {
            loadingLiveData.postValue(visible)
        }
    }
}
