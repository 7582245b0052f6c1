package home

/** The screen an in-app update runs for; told when the update has been downloaded and can be installed. */
interface UpdateHost {
    fun onUpdateDownloaded()
}
