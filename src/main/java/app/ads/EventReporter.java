package app.ads;

import com.google.gson.JsonObject;

/**
 * Sink for the ad events built by the controllers and AnalyticsReporter (each a JsonObject with an
 * "nanx" event name); AdManager.cachedPlacement holds the current one, or null when none is set.
 */
public interface EventReporter {

    void report(JsonObject event);

    /** The lifecycle observer's name for reporting its "ad_error_click" event. */
    default void reportAnalyzeError1(JsonObject event) {
        report(event);
    }
}
