package entity

import app.contacts.Recipient

/**
 * One frequent-contacts list item: a type with optional contact and number.
 */
data class FrequentlyUsedContactsEntity(
    val type: Int,
    var contact: Recipient?,
    var phoneNumber: String?,
)
