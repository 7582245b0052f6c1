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

    /** The after-call screens' name for the caller-ID result of [loadIncomingTelInfo]. */
    val callLiveData: MutableLiveData<CallBlockInfo> get() = incomingTelInfo

    /** The latest call record of the number an after-call screen shows; see [loadCallInfo]. */
    val callInfo = MutableLiveData<app.db.model.CallHistory?>()

    /** Posts the newest call-history record of [number] (null when there is none) to [callInfo]. */
    fun loadCallInfo(number: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = app.helpers2.BlockDbHelper.callHistoryDao(com.obvavo.contact.elbelio.MyApp.instance)
            callInfo.postValue(dao.updateTypes(listOf(app.helpers2.toDisplayNumber(number))).firstOrNull())
        }
    }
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
            CallerCallService.callMap[callId] = true
            callIdReported = true
        }
    }

}
