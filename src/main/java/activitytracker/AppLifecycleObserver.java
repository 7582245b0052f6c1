/*
 * Reacts to process-wide lifecycle events and ignores every other event. On ON_START it clears
 * ActivityTracker.firstLaunch and tells the tracker's listeners the app came to the foreground. It
 * also hides the DesktopWindowHelper window and may log the "ica_interaction" event. On ON_STOP it
 * sets firstLaunch, tells listeners the app went to the background and refreshes the window. On
 * the install day it may also post a one-time FLOAT_NEW_CLOSE reminder. Both branches stamp
 * "last_active_time" in KvStore, and the tracker's listener list and startedActivity are the state
 * shared with ActivityTracker.
 */
package activitytracker;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsLogger;
import app.callhelper.DesktopWindowHelper;
import app.consent.GlobalKt;
import app.logging.KvStore;
import app.notification.BlockReason;
import app.notification.CallerReminderNotifier;
import app.permission.ContextPermissionChecker;

import com.obvavo.contact.elbelio.MyApp;

import java.util.ArrayList;

/**
 * Keeps the tracker whose listeners it notifies and the application, which serves as the context
 * for the overlay permission check.
 */
public final class AppLifecycleObserver implements LifecycleEventObserver {

    public final ActivityTracker tracker;
    public final MyApp application;

    public AppLifecycleObserver(ActivityTracker tracker, MyApp application) {
        this.tracker = tracker;
        this.application = application;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ActivityTracker activityTracker = this.tracker;
        ArrayList<ActivityTracker.ActivityListener> listeners = activityTracker.listeners;
        if (event == Lifecycle.Event.ON_START) {
            ActivityTracker.firstLaunch = false;
            // Foreground is announced only when the tracker already holds a started activity; with
            // none, no listener is called.
            if (activityTracker.startedActivity != null) {
                for (ActivityTracker.ActivityListener listener : listeners) {
                    listener.onEnterForeground();
                }
            }
            KvStore persistentdata = KvStore.INSTANCE;
            KvStore.saveTimestamp("last_active_time");
            DesktopWindowHelper.INSTANCE.hideWindow();
            // The stored time reads as 0 when never written; after logging it is overwritten with
            // now, so another log needs daysBetween to report a positive gap again.
            long appInteractionLastTime = KvStore.getLong("ica_interaction", 0L);
            if (GlobalKt.daysBetween(System.currentTimeMillis(), appInteractionLastTime) > 0) {
                AnalyticsLogger.logEvent("ica_interaction");
                KvStore.putLong(System.currentTimeMillis(), "ica_interaction");
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            ActivityTracker.firstLaunch = true;
            for (ActivityTracker.ActivityListener listener : listeners) {
                // Here the startedActivity check is made once per listener, inside the loop.
                if (activityTracker.startedActivity != null) {
                    listener.onEnterBackground();
                }
            }
            KvStore persistentdata = KvStore.INSTANCE;
            KvStore.saveTimestamp("last_active_time");
            DesktopWindowHelper.INSTANCE.refreshWindow();
            // The overlay reminder is considered only while getDaysSinceInstall() returns 0.
            if (GlobalKt.getDaysSinceInstall() == 0) {
                boolean authorizePermissionValue = KvStore.getBoolean("authorize_permission", false);
                // Requires the stored authorize_permission flag to be true while
                // SYSTEM_ALERT_WINDOW is still not granted to the application.
                if (authorizePermissionValue && !ContextPermissionChecker.hasPermissions(this.application, new String[]{"android.permission.SYSTEM_ALERT_WINDOW"})) {
                    // The flag defaults to true and is cleared right after, so this path runs at
                    // most once, whether or not canNotify allowed the notification.
                    boolean floatCloseReminderPending = KvStore.getBoolean("q4lUHaGKVZYMQQ78yA4k7q", true);
                    if (floatCloseReminderPending) {
                        CallerReminderNotifier callerreminder = CallerReminderNotifier.instance;
                        if (CallerReminderNotifier.canNotify()) {
                            CallerReminderNotifier.showNotification(callerreminder, this.application, BlockReason.FLOAT_NEW_CLOSE, null, null, 12);
                        }
                        KvStore.putBoolean("q4lUHaGKVZYMQQ78yA4k7q", false);
                    }
                }
            }
        }
    }
}
