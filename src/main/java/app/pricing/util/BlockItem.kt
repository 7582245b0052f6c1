package app.pricing.util

import com.google.gson.annotations.SerializedName

/**
 * One downloadable spam-data package: its data version and the address of its encrypted file.
 */
class BlockItem(
    @SerializedName("version") val version: Long?,
    @SerializedName("url") val url: String?,
)
