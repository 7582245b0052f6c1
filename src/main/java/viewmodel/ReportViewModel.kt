package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mine.tasks.MyReportLoader
import app.model.MyReportListModel
import kotlinx.coroutines.launch

/** View model of "my reports": the user's marked numbers, loaded from the server when the page opens. */
class ReportViewModel : BaseViewModel() {

    /** The reports; an empty list after a failed load. */
    val reportData = MutableLiveData<List<MyReportListModel>>()

    /** The reports, under the name the page observes them by. */
    val report: MutableLiveData<List<MyReportListModel>> get() = reportData

    /**
     * The answer of the reward claim ([app.mine.tasks.receiveReward]): "success", and either
     * "rewardData" or "message".
     */
    val rewardResult = MutableLiveData<Map<String, Any?>>()

    /** The reward answer, under the name the page observes it by. */
    val items: MutableLiveData<Map<String, Any?>> get() = rewardResult

    override fun loadData() {
        viewModelScope.launch { MyReportLoader(this@ReportViewModel).getMyReport() }
    }
}
