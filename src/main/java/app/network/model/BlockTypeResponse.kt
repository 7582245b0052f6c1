/*
 * Gson model for a response carrying a list of block types.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class BlockTypeResponse(
    @SerializedName("list") var list: List<BlockType>
)
