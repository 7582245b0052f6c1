/*
 * Mutable Gson record of a number's status, block level, marks and verification; telNo is private
 * and read only via getTelNo.
 */
package app.calllog.model

import com.google.gson.annotations.SerializedName as FieldName

data class TelInfoPushModel(
    @FieldName("country_code")
    var countryCode: String,
    @FieldName("function_module")
    var functionModule: String,
    @FieldName("status")
    var status: Int,
    @FieldName("tel_block_level")
    var telBlockLevel:Int,
    @FieldName("tel_mark_count")
    var telMarkCount: Int,
    @FieldName("tel_mark_type")
    var telMarkType: Int,
    @FieldName("tel_no")
    private var telNo: String,
    @FieldName("tel_verified")
    var telVerified: Int

){
    /**
     * Exposes telNo, which code outside the class cannot reassign.
     */
    fun getTelNo(): String {
        return telNo
    }
}
