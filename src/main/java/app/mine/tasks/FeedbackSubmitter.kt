/*
 * Sends one feedback request with an optional type, optional text and the stored account email,
 * then reports the outcome as true or false through the callback. A loading indicator is shown
 * before the request runs on the IO dispatcher and is hidden on both success and failure.
 */
package app.mine.tasks

import app.analytics.AccountManager
import app.api.ApiHolder
import app.callback.CallbackDispatcher
import app.model.FeedbackType
import app.net.ApiException
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackSubmitter(
    private val viewModel: TasksViewModel,
    private val feedbackType: FeedbackType?,
    private val content: String?,
    private val onResult: CallbackDispatcher
) {
    suspend fun submitFeedback() {
        viewModel.showLoading()
        withContext(Dispatchers.IO) {
            val params = JsonObject().also { obj ->
                feedbackType?.let { obj.addProperty("type", it.type) }
                // Null and empty text are both left out of the request, but whitespace-only text
                // is still sent.
                if (!content.isNullOrEmpty()) obj.addProperty("content", content)
                obj.addProperty("email", AccountManager.loadStoredInfo()?.email)
            }
            val result = runCatching {
                val response = ApiHolder.appApi.submitFeedback(params)
                // Only code 0 with non-null data counts as success; any other reply becomes an
                // ApiException, so API errors and network errors both reach the failure branch.
                if (response.code == 0 && response.data != null) response.data
                else throw ApiException(response.msg, null)
            }
            result.getOrNull()?.let {
                onResult(true)
                viewModel.hideLoading()
            }
            result.exceptionOrNull()?.let {
                onResult(false)
                viewModel.hideLoading()
            }
        }
    }
}
