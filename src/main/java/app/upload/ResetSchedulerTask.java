/*
 * Scheduled run set up by UploadManager.schedule: calls tryUpload with its mode as minimum batch
 * size, then clears the pending future and schedule fields whatever the result, so the next
 * schedule call starts fresh.
 */
package app.upload;

import app.tracking2.Settings2;

public final class ResetSchedulerTask implements Runnable {

    public final UploadManager owner;
    public final int requestCode;

    public ResetSchedulerTask(UploadManager uploadManager, int r) {
        this.owner = uploadManager;
        this.requestCode = r;
    }

    @Override
    public final void run() {
        UploadManager uploadManager = this.owner;
        boolean success = uploadManager.tryUpload(requestCode);
        if (success) {
            Settings2 settings = Settings2.INSTANCE;
        }
        uploadManager.pendingFuture = null;
        uploadManager.scheduledMode = 0;
        uploadManager.scheduledDelay = 0;
        uploadManager.scheduledNetwork = 0;
    }

}
