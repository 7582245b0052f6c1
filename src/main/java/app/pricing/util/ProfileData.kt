package app.pricing.util

import com.google.gson.annotations.SerializedName

/** The user's check-in status (user/getStatus): names, alarm switch, contact info and last check-in time. */
data class ProfileData(
    @SerializedName("user_name") val user_name: String? = null,
    @SerializedName("enable_alarm") val enable_alarm: Int = 0,
    @SerializedName("contact_info") val contact_info: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("time") val time: Long? = null,
) {
    /** The check-in screen's name row: the status's user_name. */
    val displayName get() = user_name

    /** The check-in screen's nickname row: the status's contact_info. */
    val nickname get() = contact_info
}
