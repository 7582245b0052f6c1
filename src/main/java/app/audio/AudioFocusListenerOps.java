package app.audio;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import org.jetbrains.annotations.NotNull;

/** Attaches the focus change listener to an audio focus request builder (API 26+). */
public final class AudioFocusListenerOps {
    @NotNull
    public static AudioFocusRequest.Builder setListener(@NotNull AudioFocusRequest.Builder builder,
                                                       @NotNull AudioManager.OnAudioFocusChangeListener listener) {
        return builder.setOnAudioFocusChangeListener(listener);
    }
}
