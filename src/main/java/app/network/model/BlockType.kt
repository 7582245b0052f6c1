/*
 * Gson model for one block type. The name, translations and select flag can be changed, and select
 * has no serialized name.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class BlockType(
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("type_name")
    var typeName: String,
    @SerializedName("block_level")
    val blockLevel: Int,
    @SerializedName("show_in_mark")
    val showInMark: Int?,
    @SerializedName("type_name_i18n_texts")
    var i18n: Map<String, String>,
    var select: Boolean
)
