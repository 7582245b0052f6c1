package app.rendatec

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvavo.contact.elbelio.services.CallerCallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger
import app.validation.ValidatorChain
import ui.cardlabel.CallBlockInfo
import viewmodel.BaseViewModel

class CallViewModel : BaseViewModel() {

    val incomingTelInfo = MutableLiveData<CallBlockInfo>()
    private var callIdReported = false

    /**
     * Validation runs on the IO dispatcher, so the result is delivered with postValue rather than
     * setValue.
     */
    fun loadIncomingTelInfo(nationalType: Int, phone: String, isMy: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            incomingTelInfo.postValue(ValidatorChain.validate(phone, nationalType, isMy).toNuisanceData())
        }
    }

    fun markCallIdSuccess(callId: String, isMy: Boolean) {
        // Reports at most once per view model instance, even if a different callId is passed
        // later.
        if (callIdReported.not()) {
            AnalyticsLogger.logEvent("callid_success", if (isMy) "outgo" else "come")
            CallerCallService.reportedCallIds[callId] = true
            callIdReported = true
        }
    }

}
