// Stand-in for a minified class of the AnyThink SDK (basead.exoplayer.k.a0_2) (TopOn/AnyThink SDK, not served): R8 outline setting the audio attributes of an AudioFocusRequest builder.
package com.anythink.basead.exoplayer.k;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;

public class a0_2 {
    public static AudioFocusRequest.Builder d(AudioFocusRequest.Builder builder, AudioAttributes attributes) {
        return builder.setAudioAttributes(attributes);
    }
}
