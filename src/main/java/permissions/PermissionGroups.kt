package permissions

/** Permission lists joined into one array for a single check or request. */
object PermissionGroups {
    @JvmStatic
    fun flatten(vararg groups: Array<String>): Array<String> = groups.flatMap { it.asList() }.distinct().toTypedArray()
}
