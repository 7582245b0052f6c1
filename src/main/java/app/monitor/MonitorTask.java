package app.monitor;

import app.upload.UploadManager;

/** Runs when the app goes to the background (kind 1): sends the stored events without waiting. */
public final class MonitorTask implements Runnable {
    public final int kind;

    public MonitorTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            UploadManager.INSTANCE.schedule(0, -102, -1);
        }
    }
}
