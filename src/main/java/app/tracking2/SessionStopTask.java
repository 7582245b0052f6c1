/*
 * Records a session stop. It stores the end time in Prefs and SessionJsonBuilder for the next
 * start's 30-minute check, works out this run's length from elapsed realtime, adds it to the
 * stored total and submits a record of kind 2. It reads and resets the lastSessionStart that
 * SessionStartTask set, so it must follow that task.
 */
package app.tracking2;

import app.storage.Prefs;
import app.upload.UploadManager;

public class SessionStopTask implements Runnable {
    public final long elapsedClock;
    public final long serverTime;
    public final long wallClock;

    public SessionStopTask(long wallMs, long elapsedRealtime, long off) {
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
        Prefs.putLong("q9AHFLet", wallMs);
        SessionJsonBuilder.lastSessionEnd = elapsedRealtime;
        long sessionStartWallMs = Prefs.getLong("iLUgbwqL", -1);
        long sessionStartElapsed = Prefs.getLong("hrjRzGAj", -1);
        long prevSessionElapsed = SessionJsonBuilder.lastSessionStart;
        SessionJsonBuilder.lastSessionStart = -1;
        // If either stored start is missing, the in-process start is discarded and the fallback
        // branch below runs.
        if (-1 == sessionStartWallMs || -1 == sessionStartElapsed) {
            prevSessionElapsed = -1;
        }

        long durationSec;
        long withoutEventThisSession;
        if (-1 == prevSessionElapsed) {
            // With no known start, both the duration and the total are 1, and the start stamps are
            // rebuilt from this stop's wall clock.
            withoutEventThisSession = durationSec = 1;
            sessionStartElapsed = wallMs + 1;
            sessionStartWallMs = wallMs;
        } else {
            // The elapsed-realtime difference in milliseconds, at least 1; a start at 5,000 and a
            // stop at 65,000 give 60,000.
            durationSec = Math.max(elapsedRealtime - prevSessionElapsed, 1L);
            long cumulative = Prefs.getLong("B_oEb2HAp", 0);
            // A stored total of 60,000 plus a 30,000 run gives 90,000, which is saved for the next
            // stop to build on.
            withoutEventThisSession = cumulative + durationSec;
        }
        Prefs.putLong("B_oEb2HAp", withoutEventThisSession);
        com.google.gson.JsonObject session = SessionJsonBuilder.buildSessionJson(2, sessionStartWallMs, withoutEventThisSession, sessionStartElapsed, durationSec);
        um.submitEvent(null, session, off, false);
    }
}
