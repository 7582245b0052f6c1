/*
 * Resets the manager's failure count and, unless a batch upload is in flight, calls schedule with
 * its delay and reason, letting schedule look up the network value.
 */
package app.upload;

public final class ScheduleTask implements Runnable {

    public final UploadManager owner;
    public final int delay;
    public final int reason;

    public ScheduleTask(UploadManager manager, int delay, int reason) {
        this.owner = manager;
        this.delay = delay;
        this.reason = reason;
    }

    @Override
    public final void run() {
        this.owner.attemptCount = 0;
        if (!this.owner.uploading.get()) {
            int delay = this.delay;
            int reason = this.reason;
            owner.schedule(delay, reason, -1);
        }
    }

}
