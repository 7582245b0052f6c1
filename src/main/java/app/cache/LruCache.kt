package app.cache

/**
 * A bounded cache that drops the least recently used entry once [maxSize] entries are held and
 * makes a missing value with [factory] on first use.
 */
class LruCache<K, V>(private val factory: (K) -> V, private val maxSize: Int = 100) {
    private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
    }

    @Synchronized
    operator fun get(key: K): V = map.getOrPut(key) { factory(key) }

    @Synchronized
    fun remove(key: K): V? = map.remove(key)

    @Synchronized
    fun clear() = map.clear()
}
