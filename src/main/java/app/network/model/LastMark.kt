package app.network.model

import com.google.gson.annotations.SerializedName

/** The user's own last mark of a number: the mark type and when it was made. */
data class LastMark(
    @SerializedName("mark_type") val typeId: Int?,
    @SerializedName("create_time") val reportTime: Long?
)
