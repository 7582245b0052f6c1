/*
 * Claims the number-marking task reward and then refreshes the user's state, as a suspend
 * extension of SubscribeViewModel. It shows loading first. It then requests the reward, and only
 * after that succeeds does it fetch user info and pass it to LaunchHelper.start. Once
 * AppConfigManager.fetchTelNoMarkData calls back, it applies the reward through resetVipState. If
 * either request fails, loading is hidden and a map with success false and the error message is
 * posted to resultLiveData.
 */
package app.subscribe

import app.analytics.AppConfigManager
import app.api.ApiHolder
import app.net.ApiException
import app.network.model.RewardResponse
import app.pricing.util.UserInfo as ContactState
import app.pricing.util.LaunchHelper
import com.google.gson.JsonObject

// 协程领取奖励方法
suspend fun SubscribeViewModel.receiveReward() {
    showLoading()
    // 1. 对网络请求进行 Result 封装
    val rewardResult: Result<RewardResponse> = runCatching {
        // A response counts as success only when code is 0 and data is non-null. A non-zero code,
        // missing data or an exception from the call all become a failed Result.
        val response = ApiHolder.getContactApi().telNoMarkTaskReward(JsonObject())
        // 在 runCatching 内部进行判断并抛出异常（如果需要）
        if (response.code == 0 && response.data != null) {
            response.data!!
        } else {
            // 请求失败时抛出 ApiException
            throw ApiException(response.msg, null)
        }
    }
    // 2. 处理 Result
    rewardResult.onSuccess { rewardData ->
        rewardData.toString()
        // 3. 对用户信息请求进行 Result 封装
        val userInfoResult: Result<ContactState?> = runCatching {
            // This request is made only after the reward succeeded, so a reward failure never
            // reaches LaunchHelper or resetVipState.
            val response = ApiHolder.getUserApi().getUserInfo(JsonObject())
            if (response.code == 0 && response.data != null){
                response.data!!
            }else{
                throw ApiException(response.msg, null)
            }
        }

        // 4. 处理用户信息 Result
        userInfoResult.onSuccess { userInfo ->
            // 只有当 userInfo 不为 null 时才执行后续操作
            LaunchHelper.start(userInfo)
            // 5. 在 onSuccess 中直接调用 fetchTelNoMarkData，并传入 rewardData
            AppConfigManager.fetchTelNoMarkData {
                // resetVipState runs only when fetchTelNoMarkData invokes this callback, so the
                // reward is applied after the config fetch.
                resetVipState(rewardData)
            }

        }.onFailure { e ->
            hideLoading()
            resultLiveData.value = mapOf("success" to false, "message" to e.message)
        }
    }.onFailure { rewardError ->
        rewardError.toString()
        hideLoading()
        // The message is null when the exception carries none, so readers must allow a null
        // "message" value.
        resultLiveData.value = mapOf("success" to false, "message" to rewardError.message)
    }
}
