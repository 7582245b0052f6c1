/*
 * Static helper that finishes a ShortcutInfo.Builder by calling build on it.
 */
package app.helpers2;

import android.content.pm.ShortcutInfo;

public final class ShortcutBuildExtensions {
    public static ShortcutInfo buildShortcut(ShortcutInfo.Builder builder) {
        return builder.build();
    }
}
