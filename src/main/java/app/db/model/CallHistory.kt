package app.db.model

/**
 * One row of the call_histories table: a call kept in the app's own call log.
 */
data class CallHistory(
    @JvmField var id: Int?,
    @JvmField var phoneNumber: String,
    @JvmField var name: String,
    @JvmField var photoUri: String,
    @JvmField var startTS: Long,
    @JvmField var duration: Int,
    @JvmField var type: Int,
    @JvmField var simID: Int,
    @JvmField var specificNumber: String,
    @JvmField var specificType: String,
    @JvmField var isUnknownNumber: Boolean,
    @JvmField var isContact: Boolean,
) {
    // Home-list state of the row; not stored in call_histories, so equals/hashCode ignore it.

    /** The calls grouped into this row; the title shows their count when there is more than one. */
    @JvmField
    var contacts: MutableList<CallHistory> = ArrayList()

    /** Selected in the list's selection mode. */
    @JvmField
    var checked: Boolean = false

    /** Without a photo, a saved contact's row shows the coloured initial of its name. */
    @JvmField
    var showInitial: Boolean = isContact

    @JvmField
    var isBlocked: Boolean = false

    @JvmField
    var isSpam: Boolean = false

    @JvmField
    var isStarred: Boolean = false

    /** [checked] under the name the row-tap toggle (ActionCallback kind 7) uses. */
    var isSelected: Boolean
        get() = checked
        @JvmName("setIsSelected")
        set(value) {
            checked = value
        }

    /** [checked] under the name the call-log actions use. */
    var selected: Boolean
        get() = checked
        set(value) {
            checked = value
        }

    /**
     * The calls this row stands for, under the name the call-log actions use: [contacts], or the
     * row itself when none are grouped.
     */
    val calls: MutableList<CallHistory>
        get() = contacts.ifEmpty { mutableListOf(this) }
}
