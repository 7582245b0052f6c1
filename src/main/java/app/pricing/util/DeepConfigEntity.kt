/*
 * Holds one optional string setting that Gson reads from JSON.
 */
package app.pricing.util

import com.google.gson.annotations.SerializedName as b_2

data class DeepConfigEntity(
    @b_2("calleran_switch_default")
    val play: String?
)
