package app.callhelper

import android.media.AudioManager
import android.os.Bundle
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.helpers2.BlockListChecker
import app.callhelper.TtsManager.audioManager
import app.callhelper.TtsManager.lastText
import app.callhelper.TtsManager.requestAudioFocus
import app.callhelper.TtsManager.savedVolume
import app.callhelper.TtsManager.tts

internal suspend fun startSpeakJob(
    waitFirst: Boolean,
    forceLoud: Boolean,
    onDone: (() -> Unit)?
) {
    if (waitFirst) {
        // After a 2-second wait, nothing is spoken if lastText is empty, or if the app is the dialer
        // but no call service is held.
        delay(2000)
        if (lastText.isEmpty()) return
        if (BlockListChecker.isDefaultDialer(MyApp.instance)) {
            if (CallServiceHolder.service == null) return
        }
    }
    // Raise the media volume to at least half of its maximum.
    runCatching {
        // Any failure in this block is dropped, so speech still runs at whatever volume is set.
        requestAudioFocus()
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Integer halving: with a max of 15 the floor is 7, and a higher saved level is kept.
        val target = if (savedVolume < max / 2) max / 2 else savedVolume
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0)
    }.onFailure { it.toString() }

    withContext(Dispatchers.Main) {
        val params = Bundle().apply { putFloat("volume", 1.0f) }
        tts?.speak(lastText, 0, params, "tts1")
        tts?.setOnUtteranceProgressListener(
            TtsUtteranceListener(
                speakOnSuccess = forceLoud,
                useVoiceFallback = waitFirst,
                onFinished = onDone
            )
        )
    }
}
