/*
 * Blocked-number record whose fields Gson maps from snake_case JSON keys; only countryCode is
 * nullable.
 */
package app.calllog.model

import com.google.gson.annotations.SerializedName as FieldName

data class BlockNumberEntity(
    @FieldName("country_code")
    val countryCode: String?,
    @FieldName("phone_number")
    val phoneNumber: String,
    @FieldName("tel_no")
    val telNo: String,
)
