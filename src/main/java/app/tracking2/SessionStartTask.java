/*
 * Runs off the main thread to decide whether an app start continues the previous session or begins
 * a new one. It then updates the session markers in Prefs and in SessionJsonBuilder's static
 * fields and submits a start record of kind 1. A new session begins when no end is stored or when
 * the gap since the last end is more than 30 minutes.
 */
package app.tracking2;

import app.storage.Prefs;
import app.upload.UploadManager;

public class SessionStartTask implements Runnable {
    public final long elapsedClock;
    public final long serverTime;
    public final long wallClock;

    public SessionStartTask(long wallMs, long elapsedRealtime, long off) {
        wallClock = wallMs;
        elapsedClock = elapsedRealtime;
        serverTime = off;
    }

    @Override
    public void run() {
        long wallMs = wallClock;
        long elapsedRealtime = elapsedClock;
        long off = serverTime;
        UploadManager um = UploadManager.INSTANCE;
        long sessionEnd = Prefs.getLong("q9AHFLet", -1);
        boolean shouldNewSession;
        // The in-process elapsed-realtime end is preferred over the stored wall-clock end, so
        // clock changes in the same process do not matter; with only the stored end, 1,000,000
        // against now 2,900,000 gives a gap of 1,900,000 ms, which is over 1,800,000 and starts a
        // new session.
        if (-1 == sessionEnd) {
            shouldNewSession = true;
        } else if (SessionJsonBuilder.lastSessionEnd != -1) {
            shouldNewSession = Math.abs(elapsedRealtime - SessionJsonBuilder.lastSessionEnd) > 1800000;
        } else {
            shouldNewSession = Math.abs(wallMs - sessionEnd) > 1800000;
        }

        long startWallMs;
        if (shouldNewSession) {
            // Removing this key resets the total that SessionStopTask adds each run's duration to.
            Prefs.remove("B_oEb2HAp");

            startWallMs = wallMs;
            Prefs.putLong("iLUgbwqL", startWallMs);
        } else {
            startWallMs = Prefs.getLong("iLUgbwqL", -1);
            // A continued session with no stored start is treated as new.
            if (-1 == startWallMs) {
                Prefs.remove("B_oEb2HAp");
                startWallMs = wallMs;
                Prefs.putLong("iLUgbwqL", startWallMs);
            }
        }
        // Clearing the end markers makes a second start with no stop between them begin a new
        // session.
        Prefs.remove("q9AHFLet");
        SessionJsonBuilder.lastSessionEnd = -1;
        SessionJsonBuilder.lastSessionStart = elapsedRealtime;
        long startElapsed = wallMs + 1;
        Prefs.putLong("hrjRzGAj", startElapsed);
        com.google.gson.JsonObject session = SessionJsonBuilder.buildSessionJson(1, startWallMs, 0, startElapsed, 0);
        um.submitEvent(null, session, off, false);
    }
}
