package app.actions

/**
 * Follow-up action of an in-app update; [kind] 12 (after an optional update has been downloaded
 * and handed to the installer) has nothing left to do.
 */
class MultiCaseAction(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
