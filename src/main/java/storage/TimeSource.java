package storage;

import android.content.Context;
import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.tracking2.NtpTimestamp;
import app.tracking2.SntpClient;
import app.tracking2.TaskExecutor;
import app.tracking2.TimeSample;

/**
 * The event tracker's clock: the device time corrected by the last NTP answer (trustLevel 3), or
 * by a stored wall-clock/uptime pair (trustLevel 1); otherwise the plain device time.
 */
public final class TimeSource {
    public static final TimeSource INSTANCE = new TimeSource();
    public static final String[] servers = {"time.google.com", "pool.ntp.org", "time.android.com"};

    /** The server time of the last sync and the device's wall time and uptime at that moment. */
    public volatile long serverTime;
    public volatile long syncWallTime;
    public volatile long syncElapsed;
    /** Added to the uptime to give the time when only a stored pair is trusted. */
    public volatile long clockOffset;
    public volatile long dailyValue;
    /** 3: synced with a server; 2: a stored sync the device clock no longer matches; 1: stored offset. */
    public volatile int trustLevel;
    public final AtomicBoolean syncing = new AtomicBoolean(false);

    public static long now() {
        return INSTANCE.currentTime();
    }

    public long currentTime() {
        long elapsed = SystemClock.elapsedRealtime();
        if (trustLevel == 3 && serverTime > 0L) {
            return serverTime + (elapsed - syncElapsed);
        }
        if (trustLevel == 1 && clockOffset != 0L) {
            return clockOffset + elapsed;
        }
        return System.currentTimeMillis();
    }

    /** Asks the NTP servers in the background (one run at a time); retries after 30 s on failure. */
    public void sync(Context context) {
        if (!syncing.compareAndSet(false, true)) return;
        TaskExecutor.submit(() -> {
            boolean synced = false;
            SntpClient client = new SntpClient();
            client.mode = 3;
            client.timeoutMillis = 5000;
            try {
                for (String server : servers) {
                    try {
                        TimeSample sample = client.requestOffset(InetAddress.getByName(server));
                        long millis = NtpTimestamp.toMillis(sample.packet.getTimestamp(40).value);
                        if (millis == 0L) continue;
                        serverTime = millis;
                        syncWallTime = System.currentTimeMillis();
                        syncElapsed = SystemClock.elapsedRealtime();
                        trustLevel = 3;
                        KeyValueStore.putLong("BStRbTzk", serverTime);
                        KeyValueStore.putLong("B0hlLB9tH", syncWallTime);
                        KeyValueStore.putLong("B7i8HrLgC", syncElapsed);
                        synced = true;
                        break;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } finally {
                if (client.socket != null) client.socket.close();
                client.socket = null;
                client.connected = false;
                syncing.set(false);
            }
            if (!synced) {
                TaskExecutor.scheduler.schedule(() -> sync(context), 30000L, TimeUnit.MILLISECONDS);
            }
        });
    }
}
