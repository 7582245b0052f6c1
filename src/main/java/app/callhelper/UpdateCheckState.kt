package app.callhelper

/**
 * How the version check runs: silent (the check at start) shows no loading dialog and no
 * "already up to date" toast, and offers each new version only once unless it is forced.
 */
object UpdateCheckState {
    @JvmField
    var isSilent: Boolean = true
}
