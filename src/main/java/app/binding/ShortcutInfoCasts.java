/*
 * Casts an object to ShortcutInfo. It throws ClassCastException for any other type and passes null
 * through.
 */
package app.binding;

import android.content.pm.ShortcutInfo;

public final class ShortcutInfoCasts {
    public static ShortcutInfo asShortcutInfo(Object o) {
        return (ShortcutInfo) o;
    }
}
