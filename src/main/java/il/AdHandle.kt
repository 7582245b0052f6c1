package il

/**
 * A shown banner or native ad as its slot hands it back; the holder caches it with its show time
 * and destroys it once it expires or the screen goes.
 */
interface AdHandle {
    fun destroy()
}
