package app.logging;

import android.content.Context;
import android.os.Build;

import e0.NotificationManagerCompat;

import org.jetbrains.annotations.NotNull;

public final class NotificationUtils {
    /**
     * Before API 26 this always reports true.
     */
    public static final boolean isNotificationEnabled(@NotNull Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        return new NotificationManagerCompat(context).mNotificationManager.areNotificationsEnabled();
    }
}
