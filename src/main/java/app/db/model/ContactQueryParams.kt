package app.db.model

/**
 * One row of the conversations table: an SMS/MMS thread as the conversation list shows it.
 */
data class ContactQueryParams(
    @JvmField var threadId: Long,
    @JvmField var snippet: String,
    @JvmField var date: Int,
    @JvmField var read: Boolean,
    @JvmField var title: String,
    @JvmField var photoUri: String,
    @JvmField var isGroupConversation: Boolean,
    @JvmField var phoneNumber: String,
    @JvmField var isScheduled: Boolean,
    @JvmField var usesCustomTitle: Boolean,
    @JvmField var archived: Boolean,
    @JvmField var star: Boolean?,
) {
    /** Ticked in the SMS list's edit mode; not stored. */
    var isSelected: Boolean = false
}
