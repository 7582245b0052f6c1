/*
 * Pairs a mark label with its count read from JSON.
 */
package app.pricing.util

import com.google.gson.annotations.SerializedName as b_2

data class Mark(
    @b_2("mark_count")
    val markCount: Int,
    @b_2("mark_label")
    val markLabel: String
) {
    /**
     * count and name only alias the serialized fields.
     */
    val count: Int get() = markCount
    val name: String get() = markLabel
}
