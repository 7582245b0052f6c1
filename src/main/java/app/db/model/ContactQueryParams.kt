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

    /** The SMS list row's second line: the last message's text. */
    val subtitle: String get() = snippet

    /** Time of the last message, in seconds (the date column). */
    val timestampSeconds: Int get() = date

    /** The row's avatar: the saved photo file of a one-recipient thread, empty otherwise. */
    val photoUrl: String get() = photoUri

    /** Whether the thread's unread badge is suppressed; not stored in the conversations table. */
    var isMuted: Boolean = false

    /** Unread messages the SMS list's badge counts; not stored in the conversations table. */
    var unreadCount: Int = 0
}
