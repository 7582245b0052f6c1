package viewmodel

import androidx.lifecycle.MutableLiveData

/** State of the splash screen: where the consent flow stands. */
class SplashViewModel : BaseViewModel() {

    @JvmField
    val umpStatus = MutableLiveData<UmpStatus>()

    /** True once the consent flow no longer holds the app back. */
    fun isConsentDone(): Boolean = when (umpStatus.value) {
        UmpStatus.UMP_STATUS_HAS_SHOW,
        UmpStatus.UMP_STATUS_SHOW_DIALOG_SUCCESS,
        UmpStatus.UMP_STATUS_FINISH -> true
        else -> false
    }
}
