package app.starter

/** The app's start-up sequence, run from the Application. */
interface Starter {
    /** Libraries that must be ready before the first screen. */
    fun initLibraries()

    /** Work that waits until the main thread first goes idle. */
    fun onIdleStart()
}
