/*
 * Holds a titled group of child items with an open flag that defaults to true.
 */
package permission

data class PermState @JvmOverloads constructor(val title: Int, val children: ArrayList<*>, var open: Boolean = true)
