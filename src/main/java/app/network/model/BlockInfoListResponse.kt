/*
 * Gson model for a response carrying a list of block-info lookup results.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class BlockInfoListResponse(
    @SerializedName("list") val list: List<BlockInfoResponse>
)
