package app.system;

import android.content.Context;
import android.media.AudioManager;

import org.jetbrains.annotations.NotNull;

/** Typed access to the system services the call helpers use. */
public final class SystemServices {
    @NotNull
    public static AudioManager getAudioManager(@NotNull Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
