/*
 * Sends the user's public-visibility choice to the server and merges the returned data into the
 * locally stored account info. It starts with the merged record and reports true through onResult;
 * a failed request reports false.
 */
package app.mine.tasks

import app.analytics.AccountManager
import app.api.ApiHolder
import app.net.ApiException
import app.pricing.util.LaunchHelper
import app.pricing.util.RecordMerger
import com.google.gson.JsonObject

suspend fun toggleInfo(isPublic: Boolean, onResult: (Boolean) -> Unit) {
    val settingService = ApiHolder.userApi
    // Unwraps the response into its data, failing on a non-zero code or missing data
    runCatching {
        val jsonObject = JsonObject()
        // The flag is sent as a number: 1 for public, 0 for private.
        jsonObject.addProperty("is_public", if (isPublic) 1 else 0)
        settingService.toggleUserInfo(jsonObject).run {
            if (code == 0 && data != null) {
                data
            } else {
                throw ApiException(msg, null)
            }
        }
    }.onSuccess { cfg ->
        val userInfo = AccountManager.loadStoredInfo()
        val mergedInfo = RecordMerger.merge(userInfo, cfg)
        LaunchHelper.start(mergedInfo)
        onResult(true)
    }.onFailure {
        onResult(false)
    }
}
