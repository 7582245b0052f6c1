package call.model

/**
 * Posted on the EventBus when the contact picker closes on a choice: the picked number, the contact's id
 * (key) and its display name ("" when it has none). The quick-dial and ringtone screens fill their selected
 * slot from it, or look the contact up by number when the name is missing.
 */
class BgSelectedEvent(
    @JvmField val number: String?,
    @JvmField val key: Int?,
    @JvmField val name: String?
) {
    /** The picked number, as the ringtone contact list names it. */
    val phoneNumber: String? get() = number

    /** The picked contact's id; null when the choice carries none, so there is nothing to look up. */
    val contact: Int? get() = key
    val contactUri: Int? get() = key
}
