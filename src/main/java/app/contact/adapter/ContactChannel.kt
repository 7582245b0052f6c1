package app.contact.adapter

/**
 * Which action a number row offers: PHONE (call only), MSG (message only) or ALL (both, plus a
 * lookup on the end icon). The order matters: rows pick their icons by ordinal.
 */
enum class ContactChannel { PHONE, MSG, ALL }
