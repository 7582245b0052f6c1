/*
 * Standalone launch event, due roughly once per 12 hours or calendar day. It judges this from the
 * last-launch time that it shares with InteractEvent, and it stores that time again on a
 * successful send.
 */
package app.tracking2;

import android.content.Context;

import java.util.Calendar;

import storage.KeyValueStore;
import storage.TimeSource;

public final class LaunchEvent extends EventSource {
    public static final int priority;
    public String eventId;
    public boolean finished;

    static {
        priority = 0;
    }

    @Override
    public final boolean isDue() {
        long now = TimeSource.now();
        long lastActive = KeyValueStore.getLong("vH_WW07q", 0L);

        // The event is due once 12 hours (43,200,000 ms) have passed; with no stored time (0) this
        // branch fires at once. finished is set only when the day changed less than 12 hours after
        // a stored time, and isFinal reports that flag.
        if (Math.abs(now - lastActive) >= 12 * 3600 * 1000L) {
            return true;
        }
        if (!NetworkUtil.isSameDay(now, lastActive)) {
            if (lastActive != 0) {
                finished = true;
            }
            return true;
        }

        return false;
    }

    @Override
    public final com.google.gson.JsonElement buildPayload(Context context) {
        com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
        obj.addProperty("nanx", "launch");
        EventSource.addCommonFields(obj, TimeSource.now());
        return obj;
    }

    @Override
    public final String getId() {
        if (eventId == null) {
            long timestamp = TimeSource.now();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(Settings2.INSTANCE.getTimeZone());
            // The id is fixed on the first call, like InteractEvent's but with its own prefix, so
            // it stays tied to the first call's day.
            eventId = "U8eorjhY" + NetworkUtil.dayKey(calendar, timestamp);
        }
        return eventId;
    }

    @Override
    public final void onSent(boolean success) {
        if (success) {
            KeyValueStore.putLong("vH_WW07q", TimeSource.now());
        }
    }

    @Override
    public final int getPriority() {
        return 980;
    }

    @Override
    public final boolean isFinal() {
        return finished;
    }
}
