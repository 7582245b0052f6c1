/*
 * Gson model pairing a numeric status with its reward data.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class RewardResponse(
    @SerializedName("status")val status: Int,
    @SerializedName("data") val data: RewardData
)
