package app.contact.detail

import app.helpers2.BlockDbHelper
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.CoroutineScope

/** Loads the calls with [numbers], newest first, into [ContactDetailViewModel.reportInfo] (see [ContactDetailViewModel.load]). */
class LoadCallReportContinuation(
    private val viewModel: ContactDetailViewModel,
    private val numbers: List<String>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val calls = BlockDbHelper.callHistoryDao(MyApp.instance).updateTypes(numbers)
        viewModel.reportInfo.postValue(calls)
    }
}
