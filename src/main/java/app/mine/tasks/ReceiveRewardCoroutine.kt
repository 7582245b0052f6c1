/*
 * Claims a task reward, then loads the user info, hands it to LaunchHelper.start and fetches
 * remote config before posting a success map to rewardResult. Each failure hides the loading
 * indicator and posts a map with "success" false and the exception message.
 */
package app.mine.tasks

import app.analytics.AppConfigManager
import app.api.ApiHolder
import app.net.ApiException
import app.pricing.util.LaunchHelper
import com.google.gson.JsonObject

suspend fun viewmodel.ReportViewModel.receiveReward() {
    showLoading()
    val userService = ApiHolder.userApi
    val rewardService = ApiHolder.contactApi
    // Unwraps the response into its data, failing on a non-zero code or missing data
    runCatching {
        rewardService.telNoMarkTaskReward(JsonObject()).run {
            if (code == 0 && data != null) {
                data
            } else {
                throw ApiException(msg, null)
            }
        }
    }.onSuccess { reward ->
        reward.toString()
        runCatching {
            userService.getUserInfo(JsonObject()).run {
                if (code == 0 && data != null) {
                    data
                } else {
                    throw ApiException(msg, null)
                }
            }
        }.onSuccess { cfg ->
            LaunchHelper.start(cfg)
            // Success and hideLoading happen only inside this callback, so the result waits for
            // the config fetch to call back.
            AppConfigManager.fetchRemoteConfig {
                hideLoading()
                rewardResult.value = mapOf("success" to true, "rewardData" to reward,)
            }
        }.onFailure { e ->
            hideLoading()
            // A user-info failure reports "success" false even though the reward request already
            // succeeded.
            rewardResult.value = mapOf("success" to false, "message" to e.message,)
        }
    }.onFailure { e ->
        e.toString()
        hideLoading()
        rewardResult.value = mapOf("success" to false, "message" to e.message,)
    }
}
