// Stand-in for a minified class of the AppLovin SDK (impl.sdk.z_2) (AppLovin SDK, not served): R8 outline abandoning an audio focus request.
package com.applovin.impl.sdk;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public class z_2 {
    public static int a(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.abandonAudioFocusRequest(request);
    }
}
