package app.server

import com.google.gson.annotations.SerializedName

/** The server's information on a number: how it is reached (channel, mode) and its names. */
class CallInfo(
    @SerializedName("channel") val channel: String?,
    @SerializedName("mode") val mode: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("alias") val alias: String?,
)
