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

    val items: MutableLiveData<List<MyReportListModel>> get() = reportData

    override fun loadData() {
        viewModelScope.launch { MyReportLoader(this@ReportViewModel).getMyReport() }
    }
}
