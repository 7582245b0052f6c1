package app.callhelper

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import app.helpers2.BlockListChecker

/**
 * Key tones of the dialpad: the tone generator (null when the device refuses one), the audio
 * manager whose ringer mode silences the tones, when the last key was pressed (tones last at least
 * 150 ms) and whether digits are spoken instead of toned.
 */
class SessionState(context: Context) {
    val audioManager: AudioManager = BlockListChecker.audioManager(context)

    val toneGenerator: ToneGenerator? = try {
        ToneGenerator(AudioManager.STREAM_DTMF, 80)
    } catch (e: RuntimeException) {
        e.printStackTrace()
        null
    }

    var lastPressTime: Long = 0L

    var speakDigits: Boolean = false

    companion object {
        /** The DTMF tone of each dialpad key. */
        @JvmField
        val toneMap: Map<Char, Int> = mapOf(
            '0' to ToneGenerator.TONE_DTMF_0,
            '1' to ToneGenerator.TONE_DTMF_1,
            '2' to ToneGenerator.TONE_DTMF_2,
            '3' to ToneGenerator.TONE_DTMF_3,
            '4' to ToneGenerator.TONE_DTMF_4,
            '5' to ToneGenerator.TONE_DTMF_5,
            '6' to ToneGenerator.TONE_DTMF_6,
            '7' to ToneGenerator.TONE_DTMF_7,
            '8' to ToneGenerator.TONE_DTMF_8,
            '9' to ToneGenerator.TONE_DTMF_9,
            '*' to ToneGenerator.TONE_DTMF_S,
            '#' to ToneGenerator.TONE_DTMF_P,
        )
    }
}
