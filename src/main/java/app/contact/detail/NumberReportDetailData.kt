package app.contact.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.pricing.util.ReportItem
import kotlinx.coroutines.launch

/**
 * The report screen's view of [ContactListViewModel]: its report tags and the user's own mark are
 * read from [ContactListViewModel.contactDetail], which [loadBlockInfo] fills.
 */

/** The looked-up number's report tags; items with status 1 are kept but not visible. */
val ContactListViewModel.reportList: LiveData<List<ReportItem>>
    get() = contactDetail.map { response ->
        response?.spamInfo?.items.orEmpty().map { item ->
            ReportItem(item.typeId, item.count, null).apply { visible = item.status != 1 }
        }
    }

/** The mark type the user last gave this number, or -1 when there is none. */
val ContactListViewModel.markPosition: LiveData<Int>
    get() = contactDetail.map { response -> response?.extraData?.markTypeInfo?.typeId ?: -1 }

/** Looks the number up in the view model's scope; the result goes to contactDetail. */
fun ContactListViewModel.loadBlockInfo(number: String) {
    viewModelScope.launch { getBlockInfo(number) }
}

/**
 * Posts the chosen mark types for [telNo]. The screen posts as it finishes, so this runs in the
 * process scope rather than the view model's, which is cleared with the screen.
 */
fun ContactListViewModel.postNumberMark(markTypes: List<Int>, telNo: String) {
    ProcessLifecycleOwner.get().lifecycleScope.launch {
        NumberMarkPostCoroutine(ArrayList(markTypes), telNo).invokeSuspend()
    }
}
