package app.server

import com.google.gson.annotations.SerializedName

/** The server's verdict on a number's calling pattern (1 small marks … 6 frequent calls). */
class CallTypeInfo(
    @SerializedName("type") val type: Int?,
)
