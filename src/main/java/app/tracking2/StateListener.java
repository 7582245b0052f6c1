/*
 * Optional callbacks for readiness and enable-state changes; both default to doing nothing.
 */
package app.tracking2;

public interface StateListener {
    default void onReady() {
    }

    default void onStateChanged(boolean enabled) {
    }
}
