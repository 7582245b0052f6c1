package app.attachment

/** One option chip of the message composer: the text it shows and whether it is the chosen one. */
data class AttachmentOption(
    @JvmField val textRes: Int,
    @JvmField var selected: Boolean = false,
)
