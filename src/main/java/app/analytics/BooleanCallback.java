/*
 * Callback interface that hands a single boolean result to its implementer.
 */
package app.analytics;

public interface BooleanCallback {
    void onResult(boolean value);
}
