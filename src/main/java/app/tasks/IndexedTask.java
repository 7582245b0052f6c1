package app.tasks;

import app.tracking2.LaunchEvent;
import app.tracking2.Tracker;

/** The tracker's periodic check (index 8, every two minutes): a launch event once it is due. */
public final class IndexedTask implements Runnable {
    public final Object target;
    public final int index;

    public IndexedTask(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 8 && !Tracker.isDisabled) {
            LaunchEvent launch = new LaunchEvent();
            launch.finished = false;
            ((Tracker) target).runTask(launch);
        }
    }
}
