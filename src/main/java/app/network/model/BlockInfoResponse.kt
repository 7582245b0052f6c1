package app.network.model

import app.pricing.util.NuisanceInfo
import com.google.gson.annotations.SerializedName

/**
 * One block lookup result; data and extraData may be absent.
 */
data class BlockInfoResponse(
    @SerializedName("exist") val exist: Int,
    @SerializedName("data") val data: NuisanceInfo?,
    @SerializedName("extra_data") val extraData: ExtraDataEntity?
)
