package app.pricing.util

import com.google.gson.annotations.SerializedName

/** The user's check-in status (user/getStatus): names, alarm switch, contact info and last check-in time. */
data class ProfileData(
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("user_name") val user_name: String? = null,
    @SerializedName("enable_alarm") val enable_alarm: Int = 0,
    @SerializedName("contact_info") val contact_info: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("time") val time: Long? = null,
)
