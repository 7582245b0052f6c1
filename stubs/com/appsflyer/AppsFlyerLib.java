// Stand-in for AppsFlyer's AppsFlyerLib (attribution service, not served): sessions and events are written to android.util.Log; no attribution data exists.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public final class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debugLog;
    private AppsFlyerConversionListener conversionListener;
    private String customerUserId;
    private boolean waitForCustomerUserId;
    /** A start held back until the customer user id is set. */
    private AppsFlyerRequestListener pendingStartListener;
    private boolean pendingStart;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized void setDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        log("init");
        return this;
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public synchronized void waitForCustomerUserId(boolean wait) {
        waitForCustomerUserId = wait;
    }

    /** Logs the session start, or holds it back while waiting for the customer user id. */
    public synchronized void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (waitForCustomerUserId && customerUserId == null) {
            pendingStart = true;
            pendingStartListener = listener;
            log("start held until the customer user id is set");
            return;
        }
        logSession(listener);
    }

    /** Sets the customer user id and logs the session a start was held back for. */
    public synchronized void setCustomerIdAndLogSession(String id, Context context) {
        customerUserId = id;
        if (pendingStart) {
            AppsFlyerRequestListener listener = pendingStartListener;
            pendingStart = false;
            pendingStartListener = null;
            logSession(listener);
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "event " + eventName + " " + eventValues);
    }

    private void logSession(final AppsFlyerRequestListener listener) {
        Log.i(TAG, "session, customer user id " + customerUserId);
        final AppsFlyerConversionListener conversion = conversionListener;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onSuccess();
            }
            if (conversion != null) {
                conversion.onConversionDataFail("Attribution is not served.");
            }
        });
    }

    private void log(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }
}
