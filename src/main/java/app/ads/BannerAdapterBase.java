package app.ads;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * BannerAdapterBase — base class for Banner adapter implementations.
 */
public abstract class BannerAdapterBase extends AdListenerProxy {

    // ── Core methods ──────────────────────────────────────────────────────────

    public abstract void load(
            @NotNull String adKey,
            boolean collectMetrics,
            @NotNull HashMap<String, Object> params
    );

    /**
     * Attaches the loaded ad to [container].
     * Returns true on success.
     */
    public abstract boolean showIn(@NotNull FragmentActivity fragmentManager,
                                         @NotNull ViewGroup container);

    /** Destroys the ad. */
    public abstract void release();

    /**
     * Consulted by the owning controller when deciding whether an unexpired banner may be
     * destroyed.
     */
    public abstract boolean isShowing();

    // ── Callbacks from the concrete adapter ───────────────────────────────────

    public abstract void onClosed();

    /**
     * Both arguments pass unchanged to AdListenerProxy.
     */
    public BannerAdapterBase(Object delegate, int flags) {
        super(delegate, flags);
    }
}
