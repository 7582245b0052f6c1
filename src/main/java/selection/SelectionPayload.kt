package selection

/**
 * The change payload of a row whose selection state alone changed; the selection adapter then
 * refreshes the row's selected look instead of binding it again.
 */
object SelectionPayload
