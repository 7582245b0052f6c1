// Stand-in for a minified class of the AppLovin SDK (impl.t8_2) (AppLovin SDK, not served): R8 API outlines (pin-shortcut support, audio focus request).
package com.applovin.impl;

import android.content.pm.ShortcutManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public class t8_2 {
    /** ShortcutManager.isRequestPinShortcutSupported(); false without a shortcut manager. */
    public static boolean j(Object shortcutManager) {
        return shortcutManager instanceof ShortcutManager
                && ((ShortcutManager) shortcutManager).isRequestPinShortcutSupported();
    }

    public static int f(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.requestAudioFocus(request);
    }
}
