package app.network.model

import app.contact.model.NuisanceItem
import com.google.gson.annotations.SerializedName

/**
 * The spam data of one looked-up number: its main mark type, how often it was reported and seen,
 * and the report count per mark type.
 */
data class BlockInfoData(
    @SerializedName("tel_no") val telNo: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("mark_type") val typeId: Int?,
    @SerializedName("report_count") val reportCount: Int?,
    @SerializedName("hit_count") val hitCount: Int?,
    @SerializedName("details") val details: List<NuisanceItem>?
) {
    /** The per-type reports, as the report screen lists them. */
    val items: List<NuisanceItem>? get() = details
}
