package call.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * FieldName gives the serialized JSON key for each field, for example talk_time for duration.
 */
class PhoneReportEntity(
    @FieldName("country_code") private val countryCode: String?,
    @FieldName("tel_no") private val phone: String,
    @FieldName("talk_time") private val duration: Int
) {
    /**
     * Always null here, so it is serialized only if the JSON setup includes nulls.
     */
    @FieldName("from")
    private val source: Int? = null
}
