package app.pricing.util

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to "is there new spam data": how many numbers are new since the version
 * sent, whether the data must be downloaded (updateType 0) and the packages to download.
 */
class ResponseData(
    @SerializedName("new_num") val newNum: Int?,
    @SerializedName("update_type") val updateType: Int?,
    @SerializedName("list") val list: List<BlockItem>?,
)
