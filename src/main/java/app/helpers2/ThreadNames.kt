package app.helpers2

import app.calllog.model.ContactRecord
import app.db.model.ContactQueryParams

/** The name shown for each address: its contact's name when [contactsByDigits] has one, else the address. */
internal fun getNameFromAddress(
    addresses: List<String>,
    contactsByDigits: Map<CharSequence, ContactRecord>,
): ArrayList<String> =
    addresses.mapTo(ArrayList()) { address ->
        contactsByDigits[address]?.displayName()?.ifEmpty { null } ?: address
    }

/**
 * SmsThreadBuilder's named form of a conversation row ([ContactQueryParams]): not scheduled and not
 * starred; [usePersonalised] is the custom-title flag.
 */
internal fun ConversationThread(
    id: Long,
    snippet: String,
    date: Int,
    isRead: Boolean,
    displayName: String,
    photoUri: String,
    hasMulti: Boolean,
    address: String,
    isArchived: Boolean,
    usePersonalised: Boolean,
): ContactQueryParams = ContactQueryParams(
    id, snippet, date, isRead, displayName, photoUri, hasMulti, address, false, usePersonalised, isArchived, null,
)
