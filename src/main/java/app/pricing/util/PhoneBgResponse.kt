/*
 * Generic wrapper holding a nullable list of T, under JSON key list.
 */
package app.pricing.util

import com.google.gson.annotations.SerializedName as b_2

class PhoneBgResponse<T>(
    @b_2("list")
    val list: List<T>?,
)
