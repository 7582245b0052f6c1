package phone.ringtone

/**
 * Preference keys of the ringtone screens.
 */
object P {
    /** Type of the chosen phone ringtone; 1 is the system default. */
    const val PREF_PHONE_RINGTONE_TYPE = "phone_ringtone_type"
}
