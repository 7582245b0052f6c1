package app.contact

/** The structured name of a raw contact as the contacts provider stores it: shown and phonetic. */
data class ContactName(@JvmField val displayName: String, @JvmField val phoneticName: String)
