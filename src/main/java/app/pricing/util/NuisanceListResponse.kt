package app.pricing.util

import com.google.gson.annotations.SerializedName

/**
 * The decrypted content of a spam-data package: its entries.
 */
class NuisanceListResponse(
    @SerializedName("list") val list: List<NuisanceInfo>?,
)
