package app.db.base

/**
 * A row of a mixed list: [itemType] 0 is the row's own content, 1 an ad slot shown in its place,
 * with [adPlacement] naming the ad placement to load there.
 */
open class ListItem {
    @JvmField
    var itemType: Int = 0

    @JvmField
    var adPlacement: String? = null
}
