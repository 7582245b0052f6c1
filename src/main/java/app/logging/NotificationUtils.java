/*
 * Reports whether the app may post notifications; below API 26 it always answers true without
 * asking NotificationManagerCompat.
 */
package app.logging;

import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import org.jetbrains.annotations.NotNull;

public final class NotificationUtils {
    public static final boolean isNotificationEnabled(@NotNull Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
