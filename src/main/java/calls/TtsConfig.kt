package calls

import app.callhelper.SpamAlertNotifier
import app.callhelper.TtsManager

/** What the next announcement says: the text the speech job reads, and whether an alert is pending. */
object TtsConfig {
    /** The text spoken by the next [TtsManager.speak]. */
    @JvmStatic
    var text: String
        get() = TtsManager.lastText
        set(value) {
            TtsManager.lastText = value
        }

    /** Whether a caller alert is still waiting to be spoken. */
    @JvmStatic
    var pending: Boolean
        get() = SpamAlertNotifier.alerted
        set(value) {
            SpamAlertNotifier.alerted = value
        }
}
