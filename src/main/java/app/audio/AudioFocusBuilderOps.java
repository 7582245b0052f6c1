package app.audio;

import android.media.AudioFocusRequest;

import org.jetbrains.annotations.NotNull;

/** Settings of the transient audio focus that spoken caller announcements take (API 26+). */
public final class AudioFocusBuilderOps {
    /** Speech may be ducked by others and does not wait for delayed focus. */
    @NotNull
    public static AudioFocusRequest.Builder configure(@NotNull AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false).setAcceptsDelayedFocusGain(false);
    }
}
