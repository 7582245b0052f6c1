/*
 * Logs a one-time sign-up event and a one-time next-day retention event to AppsFlyer, and can
 * report a start event through UploadManager. trackEvents runs the sign-up step first, which
 * stores the timestamp the retention step later reads. Each step is recorded in three places: a
 * volatile flag for this process, a persisted KeyValueStore marker that survives restarts, and an
 * AtomicBoolean that lets only one thread run the step at a time.
 */
package app.tracking2;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import app.upload.UploadManager;
import app.config.ConfigStore;
import storage.AppIdentity;
import storage.KeyValueStore;

public final class EventTracker {
    public static volatile boolean started = false;
    public static volatile boolean ready = false;
    /** Set once the missing attribution key has been reported in this process. */
    public static volatile boolean keyEmptyReported = false;
    /** Answers whether event tracking may run; set at start-up. */
    public static volatile Config getConfig = null;

    /** Decides at call time whether event tracking may run. */
    public interface Config {
        boolean isEnabled();
    }

    public static final String guidKey = "GUID".toLowerCase(Locale.ENGLISH);

    public static volatile boolean signUpSent = false;
    public static volatile boolean retentionSent = false;
    // 防止并发
    public final static AtomicBoolean signUpInProgress = new AtomicBoolean(false);
    public final static AtomicBoolean retentionInProgress = new AtomicBoolean(false);

    /**
     * Builds a Gson JSON event and submits it, adding the error property only when error is
     * non-empty; any Throwable is printed and swallowed.
     */
    public static void reportStart(String source, String error) {
        try {
            com.google.gson.JsonObject event = new com.google.gson.JsonObject();
            event.addProperty("nanx", "af_start");
            event.addProperty("kfbd", source);
            if (!TextUtils.isEmpty(error)) {
                event.addProperty("error", error);
            }
            UploadManager.INSTANCE.submitEvent(null, event, 0L, false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static boolean dayTracked = false;
    public static volatile boolean enabled = false;
    public static volatile boolean paused = false;

    public static void trackEvents(Context context) {
        if (context == null || Tracker.isDisabled) return;
        if (!ready) return;

        // Both events send the device id, so nothing is logged until one exists.
        if (TextUtils.isEmpty(ConfigStore.instance.getDeviceId())) return;
        if (!signUpSent) {
            // Reads the persisted marker so a new process does not log the sign-up event again.
            if (KeyValueStore.contains("B0rF_LUAp")) {
                signUpSent = true;
            }
        }

        if (!signUpSent) {
            // If another thread already holds the step, this call skips it and does not wait.
            if (signUpInProgress.compareAndSet(false, true)) {
                try {
                    Context appContext = AppIdentity.resolveContext(context);
                    HashMap<String, Object> eventValues = new HashMap<>();
                    eventValues.put("deviceid", ConfigStore.instance.getDeviceId());
                    eventValues.put(guidKey, ConfigStore.instance.getDeviceId());
                    eventValues.put("version", AppIdentity.getVersion(appContext));
                    AppsFlyerLib.getInstance().logEvent(context, "SIGN_UP", eventValues);

                    // The sign-up time is saved before the marker, so the retention step always
                    // finds it.
                    KeyValueStore.putLong("D88QY55I", System.currentTimeMillis());
                    KeyValueStore.putLong("B0rF_LUAp", 1L);
                    // If logEvent throws, no marker or flag is set and the next call tries again.
                    signUpSent = true;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                } finally {
                    signUpInProgress.set(false);
                }
            }
        }

        // ready is re-read, so the retention step is skipped if it was cleared during the sign-up
        // step.
        if (!ready) return;

        if (!retentionSent) {
            if (KeyValueStore.contains("GU8aPPbW")) {
                retentionSent = true;
            }
        }

        if (!retentionSent) {
            if (retentionInProgress.compareAndSet(false, true)) {
                try {
                    // If no sign-up time was stored, prev is 0, its day index lies decades back,
                    // and the event does not fire.
                    long prev = KeyValueStore.getLong("D88QY55I", 0L);
                    long curr = System.currentTimeMillis();
                    long zoneOffset = TimeZone.getDefault().getRawOffset();
                    // Adding the raw offset counts days in local time; at UTC+8, 23:00 local one
                    // day and 01:00 local the next give day indexes one apart.
                    long curDay = (curr + zoneOffset) / 86400000L;
                    long installDay = (prev + zoneOffset) / 86400000L;
                    // The event fires only on the calendar day after sign-up; on later days the
                    // check keeps failing and nothing is logged.
                    if (curDay - installDay == 1) {
                        AppsFlyerLib instance = AppsFlyerLib.getInstance();
                        HashMap<String, Object> sdkEventParams = new HashMap<>();
                        sdkEventParams.put("deviceid", ConfigStore.instance.getDeviceId());
                        sdkEventParams.put(guidKey, ConfigStore.instance.getDeviceId());
                        instance.logEvent(context, "DAY2_RETENTION", sdkEventParams);
                        KeyValueStore.putLong("GU8aPPbW", 1L);
                        retentionSent = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    retentionInProgress.set(false);
                }
            }
        }
    }
}
