package app.ads;

import app.ads2.AdEventHandler;

import com.mitavio.sdk.api.toponCustom.ToponNotify;
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify;
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;

import org.jetbrains.annotations.NotNull;

/**
 * Common surface for bid sources; each platform's notifier is set through its own setter.
 */
public interface BidNotifier {
    void stop();

    boolean isLoaded();

    boolean isEnabled();

    /**
     * Reports the bid outcome; the handler receives whatever the implementation sends for it.
     */
    void notifyResult(boolean success, AdEventHandler aDExposureListener);

    boolean isRunning();

    void setBidCallback(@NotNull ToponNotify toponNotify);

    void setStrategyCallback(@NotNull ToponStrategy1Notify toponStrategy1Notify);

    /**
     * Starts loading (again); true asks for a forced refresh.
     */
    void start(boolean isRefresh);

    void setTradplusCallback(@NotNull TradplusBidNotify iTradplusBiddingNotice);

    /** The lifecycle observer's name for isEnabled(): only enabled notifiers are resumed or paused. */
    default boolean isBidReady() {
        return isEnabled();
    }

    /** The lifecycle observer's foreground call: resumes loading (start(false)). */
    default void load() {
        start(false);
    }

    /** The lifecycle observer's background call: true pauses loading (stop()), false resumes it. */
    default void setTestMode(boolean paused) {
        if (paused) {
            stop();
        } else {
            start(false);
        }
    }
}
