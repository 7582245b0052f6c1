/*
 * Tracks whether any activity is visible and turns the first non-excluded start and the last stop
 * into session start and stop tasks on TaskExecutor, notifying listeners of each foreground and
 * background change. The shared instance keeps startedCount, paused and foregroundSent between
 * callbacks, and each created, started, stopped and destroyed event is also forwarded to Tracker
 * with codes 1 to 4. A session closes only when the started count drops to zero while the last
 * activity is paused.
 */
package app.tracking2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.lifecycle.AppStateListener;
import app.monitor.MonitorTask;
import storage.TimeSource;

import java.util.ArrayList;

public final class AppState implements Application.ActivityLifecycleCallbacks {
    public static final AppState instance = new AppState();
    public final ArrayList listeners = new ArrayList<>(1);
    /** The same listener list, under the name the SDK start-up code registers its observer with. */
    public final ArrayList observers = listeners;
    public int startedCount = 0;
    public boolean paused = true;
    // True while a session is open: its start has been submitted and its stop not yet.
    public boolean foregroundSent = false;

    /**
     * Calls each listener in order. A throw from one listener is swallowed so the rest still run,
     * but an entry that is not an AppStateListener fails the cast and ends the loop through the
     * outer catch.
     */
    public void notifyListeners(Activity a, boolean foreground) {
        try {
            for (int i = 0; i < listeners.size(); i++) {
                AppStateListener l = (AppStateListener) listeners.get(i);
                try {
                    if (foreground) l.onForeground();
                    else l.onBackground(a);
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity a, Bundle b) {
        Tracker.INSTANCE.onActivityEvent(a, 1);
    }

    @Override
    public void onActivityStarted(@NonNull Activity a) {
        // Counted before the exclusion check, so an excluded activity still keeps the app counted
        // as started.
        startedCount++;
        Tracker.INSTANCE.onActivityEvent(a, 2);
        String clsName = null;
        try {
            clsName = a.getClass().getName();
        } catch (Throwable ignored) {
        }
        // If the class name lookup failed, clsName stays null and is still passed to contains.
        if (Settings2.INSTANCE.excludedActivities.contains(clsName)) return;
        // Only the first non-excluded start opens a session; later starts find foregroundSent
        // already true.
        boolean startedNow = !foregroundSent;
        foregroundSent = true;
        if (startedNow) {
            // The three clocks are read here on the callback thread, so the task records when the
            // change happened rather than when it runs.
            long elapsed = SystemClock.elapsedRealtime();
            long ts = System.currentTimeMillis();
            long off = TimeSource.now();
            TaskExecutor.submit(new SessionStartTask(ts, elapsed, off));
            notifyListeners(a, true);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity a) {
        startedCount--;
        // Clamps at zero so a stop without a matching start cannot make the count negative.
        if (startedCount < 0) startedCount = 0;
        Tracker.INSTANCE.onActivityEvent(a, 3);
        // A stop that leaves zero started activities while one is still resumed (paused false)
        // leaves the session open.
        if (startedCount == 0 && foregroundSent && paused) {
            foregroundSent = false;
            long elapsed = SystemClock.elapsedRealtime();
            long ts = System.currentTimeMillis();
            long off = TimeSource.now();
            TaskExecutor.submit(new SessionStopTask(ts, elapsed, off));
            notifyListeners(a, false);
            // After the stop task and the listeners, a MonitorTask with argument 1 is queued.
            TaskExecutor.submit(new MonitorTask(1));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity a) {
        paused = false;
    }

    @Override
    public void onActivityPaused(@NonNull Activity a) {
        paused = true;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity a) {
        Tracker.INSTANCE.onActivityEvent(a, 4);

    }
}
