package callbacks

import app.callhelper.CallServiceHolder

/**
 * Follow-up action run after a granted permission; [kind] selects it. Kind 7 (the call screen's
 * phone-state request while a call waits for its SIM) refreshes the call state, so the screen
 * redraws with the now readable accounts.
 */
class ResultAction(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            7 -> CallServiceHolder.refreshState()
        }
        return Unit
    }
}
