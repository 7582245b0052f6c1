/*
 * A TimerTask that calls refresh(true) on its AbstractAdLoader each time it fires, on the thread
 * of the timer that schedules it.
 */
package app.ads;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {
    public final AbstractAdLoader tracker;

    public RefreshTask(AbstractAdLoader abstractAdLoader) {
        this.tracker = abstractAdLoader;
    }

    @Override
    public final void run() {
        this.tracker.refresh(true);
    }
}
