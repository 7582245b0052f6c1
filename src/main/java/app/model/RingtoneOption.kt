package app.model

/** One choice of a ringtone or vibration setting: the text shown for it and the value it stores. */
data class RingtoneOption(
    @JvmField val titleRes: Int,
    @JvmField val value: Int,
)
