package app.marknum.model

/**
 * One row of the PhoneIdentifyEntity table: what a number lookup found for a phone number.
 */
data class PhoneCheckResult(
    var id: Long,
    var phone: String,
    var countryCode: Int,
    var type: Int?,
    var searchStatus: Int?,
    var remarkStr: String?,
    var status: Int,
    var createData: Long,
    var updateDate: Long,
    var attribute1: String,
    var attribute2: String,
    var attribute3: String,
    var attribute4: String,
    var attribute5: String,
) {
    /** A new, not yet stored result for a number; the row id is assigned on insert. */
    constructor(phone: String, countryCode: Int, type: Int?) : this(
        0L, phone, countryCode, type, null, null, 1,
        System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
    )
}
