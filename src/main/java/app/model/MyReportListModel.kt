/*
 * Models one entry of a Gson-parsed list: a phone number, its country code, a creation time and
 * optional NuisanceInfo.
 */
package app.model

import com.google.gson.annotations.SerializedName as FieldName
import app.pricing.util.NuisanceInfo

/**
 * As a data class, equality, hashing and copy cover all four properties.
 */
data class MyReportListModel(
    @FieldName("country_code")
    val countryCode: String,
    
    @FieldName("tel_no")
    val telNo: String,

    @FieldName("create_time")
    val createTime: Long,

    @FieldName("nuisance_info")
    val nuisanceInfo: NuisanceInfo?,
)
