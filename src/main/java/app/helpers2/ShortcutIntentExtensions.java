/*
 * Static helper that sets the intent a shortcut launches and returns the builder so calls can
 * chain.
 */
package app.helpers2;

import android.content.Intent;
import android.content.pm.ShortcutInfo;

public final class ShortcutIntentExtensions {
    public static ShortcutInfo.Builder withIntent(ShortcutInfo.Builder builder, Intent intent) {
        return builder.setIntent(intent);
    }
}
