package app.viewmodel

/**
 * Extra information passed to [Factory.create][ViewModelProvider.Factory.create] implementations
 * when a ViewModel is created.
 */
abstract class CreationExtras internal constructor() {

    /**
     * Equality and hash depend only on this map, so two instances with the same keys and values
     * are equal.
     */
    internal val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * A key for the data stored in [CreationExtras]
     */
    interface Key<T>

    /**
     * An empty instance of [CreationExtras] with no values associated to any [Key].
     */
    object Empty : CreationExtras()

    /**
     * Any CreationExtras subclass can equal another when their maps match, regardless of concrete
     * type.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CreationExtras) {
            return false
        }

        return extras == other.extras
    }

    override fun hashCode() = extras.hashCode()

    override fun toString() = "CreationExtras(extras=$extras)"
}
