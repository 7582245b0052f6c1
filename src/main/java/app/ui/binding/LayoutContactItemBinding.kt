package app.ui.binding

/** The contact list row: a section letter, avatar, name and number, under the name the list adapter uses. */
typealias LayoutContactItemBinding = SummaryCardBinding
