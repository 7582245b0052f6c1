package app.db.model

/** The name to show for a number: the contact's display name, or the number itself when there is no named contact. */
object ContactNames {
    @JvmStatic
    fun displayName(contact: ContactInfo?, number: String): String =
        contact?.displayName()?.takeIf { it.isNotBlank() } ?: number
}
