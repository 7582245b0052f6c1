/*
 * Network callback that, once a network becomes available at least 2 s after the callback was
 * created and NetworkChecker confirms it, queues a ScheduleTask on the executor of
 * UploadManager.INSTANCE.
 */
package app.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import app.network.NetworkChecker;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {

    public final long createdAt;
    public final Context context;

    public NetworkAvailabilityCallback(long time, Context context) {
        this.createdAt = time;
        this.context = context;
    }

    @Override
    public final void onAvailable(@NonNull Network network) {
        // Ignore callbacks that arrive right after registration
        if (System.currentTimeMillis() - this.createdAt >= 2000) {
            UploadManager manager = UploadManager.INSTANCE;
            if (NetworkChecker.isNetworkAvailable(this.context)) {
                // The ScheduleTask asks schedule for a run with delay 2000 ms and mode -103.
                manager.executor.execute(new ScheduleTask(manager, 2000, -103));
            }
        }
    }

}
