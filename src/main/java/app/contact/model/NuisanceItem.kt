package app.contact.model

import com.google.gson.annotations.SerializedName

/**
 * One mark type's reports of a looked-up number: the type, how many reported it, and its status
 * (status 1 is hidden from the report screen's list).
 */
data class NuisanceItem(
    @SerializedName("type_id") val typeId: Int?,
    @SerializedName("count") val count: Int?,
    @SerializedName("status") val status: Int?
)
