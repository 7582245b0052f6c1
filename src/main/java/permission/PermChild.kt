package permission

/**
 * One row of a permission guide section: a title and a description, both string resources. A title
 * of 0 means the row has only its description.
 */
data class PermChild(@JvmField val title: Int, @JvmField val desc: Int)
