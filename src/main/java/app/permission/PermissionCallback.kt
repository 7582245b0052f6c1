package app.permission

/** Hears how a runtime-permission request ended. */
interface PermissionCallback {
    /** [granted]: the permissions were granted (after any rationale was shown). */
    fun onRationaleResult(granted: Boolean)

    /** The request was denied; [neverAskAgain] when the system will not ask again. */
    fun onPermissionResult(neverAskAgain: Boolean)
}
