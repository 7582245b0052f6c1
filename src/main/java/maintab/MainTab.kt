/*
 * Describes one main tab by its integer title, icon and selected-icon values plus an action
 * string, with equality and hashing over all four fields.
 */
package maintab

public data class MainTab(
    val title: Int,
    val icon: Int,
    val iconOn: Int,
    val action: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MainTab

        if (title != other.title) return false
        if (action != other.action) return false
        if (icon != other.icon) return false
        return iconOn == other.iconOn
    }

    override fun hashCode(): Int {
        // Combines title, action, icon and iconOn, the same fields equals checks, so equal tabs
        // hash alike.
        var result = title
        result = 31 * result + action.hashCode()
        result = 31 * result + icon
        result = 31 * result + iconOn
        return result
    }

    override fun toString(): String {
        return "MainTab(title=$title, action=$action, icon=$icon, iconOn=$iconOn)"
    }
}
