/*
 * Reacts to the end of a TTS utterance. It either runs onFinished on the main thread, or it waits
 * one second after its checks and starts another speak job on the IO dispatcher. onStart and
 * onError do nothing.
 */
package app.callhelper

import android.speech.tts.UtteranceProgressListener
import com.obvavo.contact.elbelio.MyApp
import app.helpers2.BlockListChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TtsUtteranceListener(
    val speakOnSuccess: Boolean,
    val useVoiceFallback: Boolean,
    val onFinished: (() -> Unit)?
) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String) {
        // No-op
    }

    override fun onDone(utteranceId: String) {
        val context = MyApp.context

        MyApp.instance.appScope.launch {

            // With speakOnSuccess false, no further speech happens and only the callback runs.
            if (!speakOnSuccess) {
                    withContext(Dispatchers.Main) { onFinished?.invoke() }
                return@launch
            }

            val voiceMode = useVoiceFallback

            // 需要有待播报的文本
            if (voiceMode) {
                val hasData = TtsManager.lastText.isNotEmpty()
                if (!hasData) return@launch

                // isActive 为真时还要求 CallServiceHolder.service 存在
                val appActive = BlockListChecker.isDefaultDialer(MyApp.context)
                if (appActive && CallServiceHolder.service == null) return@launch
            }

            // delay suspends the coroutine rather than blocking a thread during the one-second
            // pause.
            delay(1000)

            // 在 IO 调度器上启动播放任务
            val context = MyApp.context
            MyApp.instance.appScope.launch(Dispatchers.IO) {
                startSpeakJob(voiceMode, true, onFinished)
            }
        }
    }

    override fun onError(utteranceId: String) {
        // No-op
    }
}
