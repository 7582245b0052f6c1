/*
 * Returns the ShortcutManager class object for callers that need that type.
 */
package app.helpers2;

import android.content.pm.ShortcutManager;

public final class ShortcutManagerProvider {
    public static final Class<?> getShortcutManagerClass() {
        return ShortcutManager.class;
    }
}
