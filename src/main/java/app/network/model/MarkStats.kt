/*
 * Gson model of mark counts. Its constructor defaults are zero counts, a target of one and no
 * reward.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class MarkStats(
    @SerializedName("total_mark_count") val totalMarkCount: Int = 0,
    @SerializedName("valid_mark_count") val validMarkCount: Int = 0,
    @SerializedName("target_mark_count") val targetMarkCount: Int = 1,
    @SerializedName("has_reward") val hasReward: Int = 0
)
