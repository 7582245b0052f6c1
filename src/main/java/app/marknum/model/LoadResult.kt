package app.marknum.model

/**
 * An entry that a list shows in place of a row: type 1 is a native-ad slot whose content is loaded
 * when its holder attaches; a holder whose title equals the id already shows it.
 */
class LoadResult(@JvmField val type: Int, @JvmField val id: String) {
    @JvmField
    val title: String = id
}
