package app.notification

/**
 * Why a reminder notification or a resident-notification button opens the app. [code] travels as
 * the launch source ("jCWDFWmX8lPCtqQ4") through SplashActivity to MainActivity, which picks the
 * screen by it; [requestCode] keeps each reason's PendingIntent apart. The callers fill the
 * variable texts just before posting.
 */
enum class BlockReason(val code: String, val requestCode: Int) {
    DATA_EXPIRED("DATA_EXPIRED", 10101),
    DATA_EXPIRED6("DATA_EXPIRED6", 10102),
    OPEN_BLOCK("OPEN_BLOCK", 10103),
    MESSAGE_BLOCK("MESSAGE_BLOCK", 10104),
    QUICK_CALL("QUICK_CALL", 10105),
    DEFAULT_PERMISSION("DEFAULT_PERMISSION", 10106),
    CHOOSE_DEFAULT_BG("CHOOSE_PHONE_BG", 10107),
    FLOAT_CLOSE("float_close", 10108),
    FLOAT_NEW_CLOSE("new_float_close", 10109),
    INCOMPLETE_PERMISSIONS("incomplete_permissions", 10110),
    REPORT_AGREE("report_agree", 10111),
    TODAY_REPORT("today_report", 10112),
    NEARBY_REPORT("nearby_report", 10113),
    ADD_SHORTCUT("add_shortcut", 10114),
    PHONE_MISS("PHONE_MISS", 10115),
    CALL_NOTICE("call_notice", 10116),
    RESIDENT_PHONE("resident_phone", 10201),
    RESIDENT_MINE("resident_mine", 10202),
    RESIDENT_COMBINE_PERMISSION("resident_combine_permissions", 10203),
    RESIDENT_DEFAULT_DIALER_PERMISSION("resident_default_dialer_permissions", 10204),
    RESIDENT_DATA_EXPIRED("resident_data_expired", 10205);

    /** Title shown instead of the reason's own. */
    @JvmField
    var text: String? = null

    /** Body shown instead of the reason's own. */
    @JvmField
    var contentText: String? = null

    /** Payload handed to MainActivity: a Parcelable as "WJM0CdY7Kh", anything else as text. */
    @JvmField
    var extraInfo: Any? = null

    /** Text payload handed to MainActivity as "XznmZhc2J7". */
    @JvmField
    var extra: String? = null
}
