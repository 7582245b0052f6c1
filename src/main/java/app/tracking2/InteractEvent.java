/*
 * Produces an interact_launch entry, plus a launch entry when a new day has begun, in one upload
 * array. isDue decides from the stored last-success time whether to fire and sets the pending flag
 * that buildPayload reads, so isDue must run first. On success, onSent stores the new times that
 * the next isDue checks; it also writes the launch time that LaunchEvent reads.
 */
package app.tracking2;

import android.content.Context;

import java.util.Calendar;

import storage.KeyValueStore;
import storage.TimeSource;

public final class InteractEvent extends EventSource {
    public static final int priority;
    public String eventId;
    public LaunchEvent launchEvent;
    public boolean pending;

    static {
        priority = 0;
    }

    @Override
    public final boolean isDue() {
        long now = System.currentTimeMillis();
        long lastTime = KeyValueStore.getLong("ynikcVtr", 0L);
        long elapsed = Math.abs(now - lastTime);
        boolean sameDay = NetworkUtil.isSameDay(now, lastTime);
        // The event is due after four hours (14,400,000 ms) or on a new day, but pending is set
        // only when the day changed. For example, a last send at 08:00 and a call at 13:00 on the
        // same day give due with pending false. With no stored time (0) the event is due and
        // pending is true.
        if (elapsed >= (long) 4 * 3600 * 1000L) {
            pending = !sameDay;
            return true;
        }
        if (!sameDay) {
            pending = true;
            return true;
        }
        return false;
    }

    @Override
    public final com.google.gson.JsonElement buildPayload(Context context) {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        try {
            com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
            obj.addProperty("nanx", "interact_launch");
            EventSource.addCommonFields(obj, TimeSource.now());
            array.add(obj);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The LaunchEvent is created once and kept on this instance. While tracking is disabled it
        // stays null and no launch entry is added.
        if (pending) {
            try {
                if (this.launchEvent == null) {
                    LaunchEvent fbEvent = null;
                    if (!Tracker.isDisabled) {
                        fbEvent = new LaunchEvent();
                        fbEvent.finished = false;
                    }
                    this.launchEvent = fbEvent;
                }
                if (this.launchEvent != null) {
                    com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
                    obj.addProperty("nanx", "launch");
                    EventSource.addCommonFields(obj, TimeSource.now());
                    array.add(obj);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return array;
    }

    @Override
    public final String getId() {
        if (eventId == null) {
            long timestamp = TimeSource.now();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(Settings2.INSTANCE.getTimeZone());
            // The id is fixed on the first call as a prefix plus that moment's day key in the
            // configured time zone, so later calls on another day keep the first day's id.
            eventId = "YDfSdBfY" + NetworkUtil.dayKey(calendar, timestamp);
        }
        return eventId;
    }

    @Override
    public final void onSent(boolean success) {
        if (success) {
            // The launch key is written only when a LaunchEvent exists, so LaunchEvent.isDue also
            // sees a recent launch.
            KeyValueStore.putLong("ynikcVtr", System.currentTimeMillis());
            if (launchEvent != null) {
                KeyValueStore.putLong("vH_WW07q", TimeSource.now());
            }
        }
    }

    @Override
    public final int getPriority() {
        return 950;
    }

}
