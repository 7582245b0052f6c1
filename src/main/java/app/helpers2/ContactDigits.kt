package app.helpers2

import app.calllog.model.ContactRecord

/** The contacts among [this] (a list of ContactRecord rows) keyed by their numbers' digits ([PermissionGuide.mapByDigits]). */
internal fun ArrayList<*>.mapByDigits(): HashMap<CharSequence, ContactRecord> =
    PermissionGuide.mapByDigits(filterIsInstanceTo(ArrayList<ContactRecord>()))
