package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.nativead.NativeAdContainer;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * AdAdapterBase — base class for ad adapter implementations.
 */
public abstract class AdAdapterBase extends AdListenerProxy {

    // ── Core methods (required by subclasses) ────────────────────────────────

    public abstract void load(@NotNull String adUnit,
                              @NotNull HashMap<String, Object> params);

    /**
     * Renders the loaded ad inside [container].
     * Returns true if the ad view was mounted successfully.
     */
    public boolean showIn(@NotNull ViewGroup container,
                                         @NotNull NativeAdContainer fragmentManager) {
        // Full-screen formats have no inline view to mount.
        return false;
    }

    /**
     * Presents the ad from [activity].
     * Returns true if the ad was presented.
     */
    public boolean show(@NotNull Activity activity) {
        // Inline formats are not presented from an activity.
        return false;
    }

    /** Releases the loaded ad. */
    public abstract void clear();

    /** Returns true if no ad is held. */
    public abstract boolean isEmpty();

    /**
     * Implementations may leave this empty; InterstitialAdapter2 does.
     */
    public abstract void onPause();

    /**
     * Both arguments pass unchanged to AdListenerProxy.
     */
    public AdAdapterBase(Object delegate, int flags) {
        super(delegate, flags);
    }
}
