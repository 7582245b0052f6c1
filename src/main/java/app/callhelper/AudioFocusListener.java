/*
 * Receives audio focus changes for requests that TtsManager.requestAudioFocus builds, and each
 * callback only reads TtsManager.audioManager.
 */
package app.callhelper;

import android.media.AudioManager;

// 音频焦点监听
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int i) {
        AudioManager audioManager = TtsManager.audioManager;
    }
}
