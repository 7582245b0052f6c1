/*
 * Describes one tab of the nearby screen by title resource, action and type, with a mutable count
 * shown beside it.
 */
package service.model

class NearbyTab(val title: Int, val action: String, val type: Int) {
    /**
     * count is left out of equals and hashCode, so two tabs that differ only in count are equal
     * and hash alike.
     */
    var count: Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NearbyTab

        if (title != other.title) return false
        if (action != other.action) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title
        result = 31 * result + action.hashCode()
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "NearbyTab(title=$title, action=$action, type=$type, count=$count)"
    }
}
