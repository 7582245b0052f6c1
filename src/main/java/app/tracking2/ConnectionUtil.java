package app.tracking2;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import storage.KeyValueStore;
import storage.TimeSource;

/** The one-time install event: sent once per install, before which nothing is marked done. */
public final class ConnectionUtil extends EventSource {
    private static final String SENT_KEY = "tracker_install_sent";

    /** Whether the install event has been stored for upload. */
    public static boolean isDone() {
        return KeyValueStore.getFlag(SENT_KEY);
    }

    /** Whether the tracker may upload now (it is switched on). */
    public static boolean isEnabled() {
        return !Tracker.isDisabled;
    }

    @Override
    public boolean isDue() {
        return !isDone();
    }

    @Override
    public String getId() {
        return "install";
    }

    @Override
    public JsonElement buildPayload(Context context) {
        JsonObject obj = new JsonObject();
        obj.addProperty("nanx", "install");
        EventSource.addCommonFields(obj, TimeSource.now());
        return obj;
    }

    @Override
    public void onSent(boolean success) {
        if (success) KeyValueStore.setFlag(SENT_KEY);
    }

    @Override
    public int getPriority() {
        return 1000;
    }
}
