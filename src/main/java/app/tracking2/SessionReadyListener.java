/*
 * Customer-id callback that Tracker.initialize registers with ConfigStore. When the id arrives it
 * clears UploadManager's noCredentials flag. If that flag had been set and the device is
 * connected, it also queues a ScheduleTask on the upload executor. In every case it then flushes
 * EventTracker.
 */
package app.tracking2;

import android.content.Context;

import app.config.ConfigStore;
import app.network.NetworkChecker;
import app.upload.ScheduleTask;
import app.upload.UploadManager;

public final class SessionReadyListener implements ConfigStore.CustomerIdCallback {
    public final Tracker tracker;

    public SessionReadyListener(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onCustomerId(String customerId) {
        tracker.getClass();
        UploadManager uploadManager = UploadManager.INSTANCE;
        Context context = tracker.appContext;
        if (uploadManager.noCredentials) {
            uploadManager.noCredentials = false;
            if (NetworkChecker.isConnected(context))
                uploadManager.executor.execute(new ScheduleTask(uploadManager, 0, -109));
        }

        EventTracker.trackEvents(tracker.appContext);
    }
}
