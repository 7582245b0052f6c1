/*
 * Static wrappers around the ShortcutInfo builder and ShortcutManager that set a short label and
 * replace the published dynamic shortcuts.
 */
package app.main.handlers;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutHelper {
    public static ShortcutInfo.Builder withShortLabel(ShortcutInfo.Builder builder, String str) {
        return builder.setShortLabel(str);
    }

    public static void publishDynamicShortcuts(ShortcutManager manager, List shortcuts) {
        // Replaces the whole set of dynamic shortcuts with this list instead of adding to it.
        manager.setDynamicShortcuts(shortcuts);
    }
}
