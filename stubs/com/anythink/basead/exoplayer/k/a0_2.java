// Stand-in for a minified class of the AnyThink SDK (basead.exoplayer.k.a0_2) (TopOn/AnyThink SDK, not served): an AudioFocusRequest builder outline.
package com.anythink.basead.exoplayer.k;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;

public class a0_2 {
    public static AudioFocusRequest.Builder d(int focusGain, AudioAttributes attributes) {
        return new AudioFocusRequest.Builder(focusGain).setAudioAttributes(attributes);
    }
}
