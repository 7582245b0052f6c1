/*
 * Casts an object to ShortcutManager; null passes through, and any other type throws.
 */
package app.helpers2;

import android.content.pm.ShortcutManager;

public final class ShortcutManagerCast {

    public static final ShortcutManager asShortcutManager(Object obj) {
        return (ShortcutManager) obj;
    }
}
