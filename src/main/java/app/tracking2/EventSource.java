/*
 * Abstract base for an uploadable event. Subclasses say when they are due, give an id, build a
 * Gson payload, learn whether sending worked and return a priority used to order them. A shared
 * static listener set and a per-event params element sit alongside these methods.
 */
package app.tracking2;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class EventSource {

    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public abstract boolean isDue();

    public abstract String getId();

    public abstract com.google.gson.JsonElement buildPayload(Context context);

    public abstract void onSent(boolean success);

    public abstract int getPriority();

    public com.google.gson.JsonElement params;

    public boolean isFinal() {
        return false;
    }

    /**
     * Stamps a payload with a fresh 16-character random string under ihx1 plus the given
     * timestamp; the shown subclasses pass the time source's current time.
     */
    public static void addCommonFields(com.google.gson.JsonObject obj, long timestamp) {
        obj.addProperty("ihx1", NetworkUtil.randomString(16));
        obj.addProperty("timestamp", timestamp);
    }
}
