package app.ads;

import org.jetbrains.annotations.NotNull;

/**
 * Receives ad lifecycle and bidding events.
 */
public interface AdEventListener {

    /**
     * Value is an ad price; callers pass prices in the same units as onPriceUpdated.
     */
    void onRevenue(double value);

    void onCode(int placementCode);

    void onLoadFailed(int errorCode, String errorMessage);

    void onBidError(String adUnitId);

    /**
     * Called when a bid ends with an error or a non-zero error code.
     */
    void onBidLost(String source, int placementCode, String adUnitId);

    /** The ad was closed (what every adapter's close or dismiss callback calls). */
    void onAdCompleted();

    /** The ad loaded. */
    void notifyLoaded();

    void onBidWon(double price, int placementCode);

    void onPriceReported(int placementCode);

    void onBidStarted(int placementCode, String source, String adUnitId);

    void onAdSourceReady(String source);

    void onStep(int step);

    void onWaterfallStep(int code, @NotNull String adUnitId, String extra);

    void onResult(@NotNull EcpmInfo ecpmInfo);

    void onAdLoadStart(@NotNull String adUnitId, int placementCode, String source, boolean isBidding);

    /**
     * The last argument carries whether the loading network is a bidding network.
     */
    void onOneLayerLoadStart(@NotNull String adUnitId, int placementCode, String adUnitId2, boolean onLoaded);

    void onAdFailed(int errorCode, String errorMessage);

    void onBidEnded(String source, String adUnitId, double price, int placementCode);

    void onPriceUpdated(double price);

    void onAdClicked();

    void onAdClosed();

    void onAdOpened();

    // The same events under the names AdListenerProxy and its adapters use for them.
    default void onAdShown() { onAdOpened(); }
    /** A reward earned: sent as a price report of 1, as the other rewarded adapters do. */
    default void onRewardEarned(int amount) { onPriceReported(1); }
    default void onStatusCode(int code) { onCode(code); }
    default void onAdLoaded(String sourceId, int code, String message) { onBidLost(sourceId, code, message); }
    default void onAdDismissed() { onAdClosed(); }
    default void onBidPrice(double price, int code) { onBidWon(price, code); }
    default void onLoadError(int code, String sourceId, String message) { onBidStarted(code, sourceId, message); }
    default void onAdMessage(String message) { onBidError(message); }
    default void onAdTypeChanged(int adType) { onPriceReported(adType); }
    default void onCode(int code, String sourceId, String message) { onWaterfallStep(code, sourceId, message); }
}
