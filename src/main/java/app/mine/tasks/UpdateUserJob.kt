/*
 * Sends the edited card JSON to the user API. On a success response it merges the returned record
 * into the stored account info and hands the result to LaunchHelper, then logs an analytics event
 * and shows a toast. Both outcomes post false to the view model's updating flag so the screen can
 * stop waiting.
 */
package app.mine.tasks

import android.content.Context
import app.analytics.AccountManager
import analytics.AnalyticsLogger
import app.net.ApiException
import app.api.ApiHolder
import app.pricing.util.LaunchHelper
import app.pricing.util.RecordMerger
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import np.NPFog

class UpdateUserJob(
    private val json: JsonObject,
    private val viewModel: EditCardViewModel,
    private val context: Context
) {
    suspend fun run() {
        val result = runCatching {
            ApiHolder.userApi.updateUser(json).run {
                // A non-zero code or missing data is turned into an ApiException, so both cases
                // reach the failure branch below.
                if (code == 0 && data != null) data!! else throw ApiException(msg, null)
            }
        }
        viewModel.updating.run {
            result.onSuccess {
                LaunchHelper.start(RecordMerger.merge(AccountManager.loadStoredInfo(), it))
                postValue(false)
                AnalyticsLogger.logEvent("mycard_updatesucess_count")
                ToastUtils.showShort(context.getString(NPFog.d(2147300786)))
            }
            // Any thrown error, network or API, ends here with a toast and no change to stored
            // account info.
            result.exceptionOrNull()?.let {
                postValue(false)
                ToastUtils.showShort(context.getString(NPFog.d(2147297421)))
            }
        }
    }
}
