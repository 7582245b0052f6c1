package app.contact

import app.db.model.ContactInfo

/**
 * The side-bar letter a contact is listed under: the upper-case first letter of its name, or "#"
 * when the name does not start with a letter A to Z.
 */
val ContactInfo.sortLetter: String
    get() {
        val first = displayName().trim().firstOrNull()?.uppercaseChar()
        return if (first != null && first in 'A'..'Z') first.toString() else "#"
    }

/** The section header shown above the first contact of each letter (the same as [sortLetter]). */
val ContactInfo.section: String
    get() = sortLetter

/** The contact's photo, or "" when it has none. */
val ContactInfo.avatarUrl: String
    get() = photoUri

/** The contact's first number as stored, or "" when it has none. */
val ContactInfo.rawNumber: String
    get() = phoneNumbers.firstOrNull()?.value ?: ""
