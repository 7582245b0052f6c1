/*
 * Gson model of a reward grant, with the user id, reward days, and receive and expire timestamps.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class RewardData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("reward_day") val rewardDay: Int,
    @SerializedName("receive_time") val receiveTime: Long,
    @SerializedName("expire_time") val expireTime: Long
)
