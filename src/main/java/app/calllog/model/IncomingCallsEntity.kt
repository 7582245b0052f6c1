/*
 * One incoming-call record whose fields Gson fills from snake_case JSON keys; contactName and
 * countryCode are the only nullable fields.
 */
package app.calllog.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * isContact and incomingType arrive as strings here, not as Boolean or Int.
 */
data class IncomingCallsEntity(
    @FieldName("contact_name")
    val contactName: String?,
    @FieldName("country_code")
    val countryCode: String?,
    @FieldName("incoming_type")
    val incomingType: String,
    @FieldName("is_contact")
    val isContact: String,
    @FieldName("phone_number")
    val phoneNumber: String,
    @FieldName("start_time")
    val startTime: Long,
    @FieldName("talk_time")
    val talkTime: Int,
    @FieldName("tel_no")
    val telNo: String,
)
