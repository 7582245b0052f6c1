/*
 * Runs one activity lifecycle event off the caller's thread. For an activity outside the blocked
 * set it passes an InteractEvent to Tracker.runTask, or null while tracking is disabled, which
 * runTask ignores. For event type 2 it also flushes EventTracker, whether or not the activity is
 * blocked.
 */
package app.tracking2;

import android.content.Context;

/**
 * Reports an activity event unless the activity is excluded.
 */
public final class ReportTask implements Runnable {
  public final Context context;
  public final String name;
  public final Tracker tracker;
  public final int type;

  public ReportTask(Tracker tracker, String name, int type, Context context) {
    this.tracker = tracker;
    this.name = name;
    this.type = type;
    this.context = context;
  }

  public final void run() {
    tracker.getClass();
    if (!Settings2.INSTANCE.blockedActivities.contains(name)) {
      EventSource task = null;
      if (!Tracker.isDisabled) {
        task = new InteractEvent();
      }
      tracker.runTask(task);
    }

    if (type == 2) {
      EventTracker.trackEvents(context);
    }
  }
}
