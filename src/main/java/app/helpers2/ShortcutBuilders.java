/*
 * Starts a ShortcutInfo builder for the given activity with the fixed id "launch_dialpad"; label,
 * icon and intent are left unset.
 */
package app.helpers2;

import android.app.Activity;
import android.content.pm.ShortcutInfo;

public final class ShortcutBuilders {

    public static ShortcutInfo.Builder createDialpadShortcut(Activity activity) {
        return new ShortcutInfo.Builder(activity, "launch_dialpad");
    }
}
