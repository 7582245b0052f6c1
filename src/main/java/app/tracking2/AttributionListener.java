/*
 * Handles the result of the AppsFlyer start request made in Tracker.initialize and maps it onto
 * the shared EventTracker flags.
 */
package app.tracking2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.storage.Prefs;

import com.appsflyer.attribution.AppsFlyerRequestListener;

public final class AttributionListener implements AppsFlyerRequestListener {
    public final Context context;

    public AttributionListener(Context context) {
        this.context = context;
    }

    public void onError(int errorCode, @NonNull String errorMessage) {
        // Error code 10 is ignored. Any other error pauses tracking and reports its message, but
        // only when tracking was not already paused, so repeated failures send one report.
        if (errorCode != 10)
            if (!EventTracker.paused) {
                EventTracker.paused = true;
                EventTracker.reportStart("failure", errorMessage);
            }
    }

    public void onSuccess() {
        Context ctx = context;
        if (!EventTracker.ready)
            EventTracker.ready = true;

        EventTracker.trackEvents(ctx);
        if (!EventTracker.enabled) {
            EventTracker.enabled = true;
            // The stored af_result flag limits the success report to once per install, and the
            // enabled flag limits it to once while that flag stays set.
            if (!Prefs.getFlag("af_result")) {
                Prefs.setFlag("af_result");
                EventTracker.reportStart("success", null);
            }
        }
    }
}
