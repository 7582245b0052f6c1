package app.network.model

import com.google.gson.annotations.SerializedName

/**
 * One block lookup result; data and extraData may be absent.
 */
data class BlockInfoResponse(
    @SerializedName("exist") val exist: Int,
    @SerializedName("data") val data: BlockInfoData?,
    @SerializedName("extra_data") val extraData: ExtraDataEntity?
) {
    /** The looked-up number's spam data (the report screen's name for [data]). */
    val spamInfo: BlockInfoData? get() = data
}
