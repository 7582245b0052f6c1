/*
 * Speaks a caller alert at most once per number. The caller-ID feature, the ringer mode and the
 * TTS config for the current time and caller type are all checked before TtsManager is started.
 */
package app.callhelper

import android.media.AudioManager
import com.obvavo.contact.elbelio.MyApp
import app.helpers.AppFeatureUtils
import app.helpers2.BlockListChecker

object SpamAlertNotifier {
    private const val TYPE_CONTACT = 1
    private const val TYPE_STRANGER = 2
    @JvmField
    var lastNumber: String = ""
    @JvmField
    var alerted = false

    fun alertOnce(type: Int, number: String) {
        if (!AppFeatureUtils.isCallerIdEnabled()) return
        // A repeat of the last number is skipped, and lastNumber changes only after every gate
        // below passes.
        if (lastNumber == number) return

        val context = MyApp.context
        if (BlockListChecker.audioManager(context).ringerMode == AudioManager.RINGER_MODE_SILENT) return

        val config = AppFeatureUtils.getTtsConfig()
        if (!config.isNowInRange()) return
        if (type == TYPE_CONTACT && !config.contact) return
        if (type == TYPE_STRANGER && !config.stranger) return

        // This state is recorded before TTS starts, so a failed init still blocks repeats for this
        // number.
        lastNumber = number
        alerted = true

        TtsManager.init(
            TtsInitCallback(
                speakOnSuccess = true,
                useVoiceFallback = true,
                onDone = null
            )
        )
    }
}
