// Stand-in for FirebaseRemoteConfig (Firebase, not served; the shrunk build names it so): no server is served, so a fetch activates nothing and only the defaults a caller set (none) or empty values are read.
package bk;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ck.ConfigParameterHandler;

public final class g_2 {
    /** Runs the config's background work. */
    public final Executor c;
    /** Reads parameter values from the activated and default stores. */
    public final ConfigParameterHandler g;
    volatile h_2 settings;

    g_2() {
        ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.c = executor;
        this.g = new ConfigParameterHandler(executor);
    }

    /** Fetches and activates: nothing is fetched, so the task succeeds with false (nothing newly activated). */
    public Task<Object> a() {
        return Tasks.forResult((Object) Boolean.FALSE);
    }
}
