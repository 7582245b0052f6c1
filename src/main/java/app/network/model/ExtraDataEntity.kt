package app.network.model

import app.pricing.util.LastMark
import com.google.gson.annotations.SerializedName

/**
 * Extra payload of a block lookup; myLastMark may be null.
 */
data class ExtraDataEntity(
    @SerializedName("my_last_mark") val myLastMark: LastMark?
)
