package app.flashlight

/**
 * Button actions of the tip dialogs, selected by [kind]. Kind 4 is the report-success tip's
 * "OK": the dialog closes itself after the tap, so nothing more is done.
 */
class ButtonListener(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
