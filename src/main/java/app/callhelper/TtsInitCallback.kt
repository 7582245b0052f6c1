package app.callhelper

import android.speech.tts.TextToSpeech
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callhelper.TtsManager.requestAudioFocus
import app.callhelper.TtsManager.tts

/**
 * TTS初始化回调
 */
class TtsInitCallback(
    private val speakOnSuccess: Boolean,
    private val useVoiceFallback: Boolean,
    private val onDone: (() -> Unit)?
) : (Boolean) -> Unit {

    override fun invoke(status: Boolean) {
        if (status) {
            requestAudioFocus()

            val t = tts
            if (t != null) {
                val locale = MyApp.instance.resources.configuration.locales[0]
                // The language is changed only when the device locale has a language.
                if (locale != null && null != locale.language) {
                    val result = t.setLanguage(locale)
                    // Pitch, rate and voice are set only when the locale's language data is
                    // present and supported.
                    if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                        t.setPitch(0.95f)
                        t.setSpeechRate(0.9f)
                        // 优先选用名称含 "neural" 的语音
                        val preferredVoice = t.voices.find {
                            "neural" in it.name
                        }
                        if (preferredVoice != null) {
                            t.voice = preferredVoice
                        }
                    }
                }
            }
            // The status is marked READY even if the language could not be set, so speech still
            // goes ahead with the engine defaults.
            TtsManager.ttsStatus = TtsStatus.READY
            // startSpeakJob runs on the app scope on IO and does not block this callback.
            MyApp.instance.appScope.launch(Dispatchers.IO) {
                startSpeakJob(speakOnSuccess, useVoiceFallback, onDone)
            }
        }
    }
}
