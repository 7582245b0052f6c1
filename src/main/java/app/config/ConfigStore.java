package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.logging.KvStore;
import app.tracking2.TaskExecutor;
import storage.KeyValueStore;

/** The ids the event tracker sends: this install's device id, the user's id and login token. */
public final class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();
    public static final ConfigStore instance = INSTANCE;

    /** Told the user id once the user is registered. */
    public interface CustomerIdCallback {
        void onCustomerId(String customerId);
    }

    /** Told when the store has loaded; eventName names what happened. */
    public interface Listener {
        void onChanged(String eventName);
    }

    private String deviceId;

    /**
     * Loads the store's ids off the main thread (the device id is made on first use), then tells
     * listener (when given) with "loaded". The listener runs on the tracker's executor thread.
     */
    public void load(Context context, Listener listener) {
        TaskExecutor.submit(() -> {
            getDeviceId();
            if (listener != null) listener.onChanged("loaded");
        });
    }

    /** A random id made on first use and kept in the tracker's store. */
    public synchronized String getDeviceId() {
        if (deviceId == null) {
            String id = KeyValueStore.getString("tracker_device_id", "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                KeyValueStore.putString("tracker_device_id", id);
            }
            deviceId = id;
        }
        return deviceId;
    }

    /** The registered user's id (from the stored user info, see AccountManager), "" before registration. */
    public String getUserId() {
        try {
            String json = KvStore.getStringOrEmpty("WS5hxLCx7J6M47L1");
            if (TextUtils.isEmpty(json)) return "";
            JsonObject info = JsonParser.parseString(json).getAsJsonObject();
            JsonElement id = info.get("id");
            return id == null || id.isJsonNull() ? "" : id.getAsString();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The login token the server gave at registration, "" before it. */
    public String getToken() {
        return KvStore.getStringOrEmpty("ZvhbiSts1r7BfgFt");
    }

    /**
     * Calls callback (when given) with the user id: at once when registered, else once it appears
     * (checked every 10 s for up to 10 min).
     */
    public void requestUserId(Context context, CustomerIdCallback callback) {
        if (callback == null) return;
        poll(callback, 60);
    }

    private void poll(CustomerIdCallback callback, int triesLeft) {
        String id = getUserId();
        if (!TextUtils.isEmpty(id)) {
            callback.onCustomerId(id);
        } else if (triesLeft > 0) {
            TaskExecutor.scheduler.schedule(() -> poll(callback, triesLeft - 1), 10L, TimeUnit.SECONDS);
        }
    }
}
