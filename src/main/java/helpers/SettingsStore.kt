package helpers

import app.helpers.AppFeatureUtils
import com.obvavo.contact.elbelio.function.phone.model.TTSConfig

/** The stored announcement settings (TTS page). */
object SettingsStore {
    @JvmStatic
    fun get(): TTSConfig = AppFeatureUtils.getTtsConfig()
}
