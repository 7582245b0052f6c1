package app.subscribe.model

/** One benefit row of the paywall: a string resource and whether its first icon shows as selected. */
class MenuItem(
    @JvmField val titleRes: Int,
    @JvmField val selected: Boolean
)
