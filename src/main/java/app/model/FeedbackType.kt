package app.model

/** One feedback topic the user can tick: the value sent as "type", its label, and whether it is ticked. */
class FeedbackType(@JvmField val type: Int, @JvmField val titleRes: Int) {
    @JvmField
    var selected: Boolean = false
}
