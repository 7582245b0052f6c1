package app.tracking

/** Whether the remote config's values have been written to the store in this process. */
object ActivityCallback {
    @Volatile
    private var configLoaded = false

    @JvmStatic
    fun setConfigLoaded(loaded: Boolean) {
        configLoaded = loaded
    }

    @JvmStatic
    fun isConfigLoaded(): Boolean = configLoaded
}
