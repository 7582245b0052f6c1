package app.network.model

import com.google.gson.annotations.SerializedName

/**
 * Extra payload of a block lookup; myLastMark may be null.
 */
data class ExtraDataEntity(
    @SerializedName("my_last_mark") val myLastMark: LastMark?
) {
    /** The user's own mark of the number (the report screen's name for [myLastMark]). */
    val markTypeInfo: LastMark? get() = myLastMark
}
