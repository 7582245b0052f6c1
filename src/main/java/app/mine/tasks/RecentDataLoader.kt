/*
 * Gathers recent-activity figures into a RecentViewModel: a page of block records and three
 * call-record counts are read on the IO dispatcher, mark stats are parsed from cached JSON, then
 * every value is assigned to the view model. The assignments run after the withContext calls
 * return, on the caller's dispatcher.
 */
package app.mine.tasks

import json.JsonUtils
import app.helpers.AppFeatureUtils.MarkStatusTypeToken
import app.helpers2.BlockDbHelper
import app.logging.KvStore
import app.network.model.MarkStats
import app.elbelio.callrecord.CallRecordHelper
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentDataLoader(private val viewModel: viewmodel.RecentViewModel) {
    suspend fun queryRecentData() {
        val blockModels = withContext(Dispatchers.IO) {
            BlockDbHelper.callHistoryDao(MyApp.context).loadPage()
        }
        // Each withContext suspends until it finishes, so the four IO reads run one after another,
        // not in parallel.
        val connectCount = withContext(Dispatchers.IO) {
            CallRecordHelper.countRecordsOfType(1)
        }
        val unAnswerCount = withContext(Dispatchers.IO) {
            CallRecordHelper.countRecordsOfType(2)
        }
        val safeCount = withContext(Dispatchers.IO) {
            CallRecordHelper.countRecordsOfType(3)
        }
        val markStatusJson = KvStore.getStringOrEmpty("mark_status_data")
        // An empty string or any exception thrown while parsing gives null, which selects the
        // fallback below.
        val markStatus = if (markStatusJson.isNullOrEmpty()) null
        else try {
            JsonUtils.gson().fromJson<MarkStats>(markStatusJson, MarkStatusTypeToken().type)
        } catch (e: Exception) {
            null
        }
        // Without cached stats, fall back to the locally stored count
        markStatus?.let {
            viewModel.validMarkCount.value = it.validMarkCount
        } ?: run {
            viewModel.validMarkCount.value = KvStore.getInt("Bdp8kRIvEP", 0)
        }
        // Only the size of the loaded list is used; the records themselves are discarded.
        viewModel.blockModelCount.value = blockModels.size
        viewModel.connectCount.value = connectCount
        viewModel.unAnswerCount.value = unAnswerCount
        viewModel.safeCount.value = safeCount
    }
}
