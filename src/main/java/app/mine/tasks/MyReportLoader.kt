/*
 * Fetches the user's mark history with an empty request body and publishes its list into the view
 * model's reportData, hiding the loading indicator either way.
 */
package app.mine.tasks

import app.api.ApiHolder
import app.net.ApiException
import com.google.gson.JsonObject

class MyReportLoader(private val viewModel: viewmodel.ReportViewModel) {
    suspend fun getMyReport() {
        viewModel.showLoading()
        val result = runCatching {
            val response = ApiHolder.contactApi.getMyMarkHistory(JsonObject())
            if (response.code == 0 && response.data != null) response.data
            else throw ApiException(response.msg, null)
        }
        result.getOrNull()?.let { report ->
            viewModel.hideLoading()
            // If a successful reply has a null list, reportData keeps its previous value.
            report.list?.let { viewModel.reportData.value = it }
        }
        result.exceptionOrNull()?.let {
            viewModel.hideLoading()
            // On failure the list is reset to empty, so the screen never shows stale data.
            viewModel.reportData.value = arrayListOf()
            it.printStackTrace()
        }
    }
}
