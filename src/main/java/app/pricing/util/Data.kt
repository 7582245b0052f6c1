package app.pricing.util

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only marks may be null; every other field must be present.
 */
data class Data(
    @b_2("country")
    val country: String,
    @b_2("country_code")
    val countryCode: String,
    @b_2("id")
    val id: String,
    @b_2("marks")
    val marks: List<Mark>?,
    @b_2("tel_no")
    val telNo: String
) {
    /** The number, and its marks, under the names the query screen reads. */
    val title: String get() = telNo
    val items: List<Mark> get() = marks.orEmpty()
}
