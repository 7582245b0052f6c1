/*
 * Declares the notifications that ad controllers send about thresholds, codes, configuration,
 * errors, values and ad lifecycle events (ready, loaded, failed, shown). Implementers supply the
 * abstract methods. The default methods route alternate names to those abstract methods, so each
 * abstract method handles every alias that points at it.
 */
package app.ads;

import app.ads.model.AdInfo;
import org.jetbrains.annotations.NotNull;

public interface AdCallback {

    void setThreshold(double value);

    void setCode(int code);

    void setConfig(AdInfo info);

    void setSourceId(String message);

    void setMuted(boolean enabled);

    void onValueWithCode(double price, int code);

    void onError(String message);

    void onErrorWithMessage(String message, String data);

    void setVisible(boolean received);

    void onValueWithSource(double value, String data);

    void onCode(int status);

    /**
     * Ready, loaded, failed and shown all pass the reporting controller, which is annotated
     * non-null.
     */
    void onAdReady(@NotNull BaseAdController controller);

    void onMessage(String response);

    void onAdLoaded(@NotNull BaseAdController controller, AdInfo info);

    void onAdFailed(@NotNull BaseAdController controller, AdInfo info, int code, String message);

    void onAdShown(@NotNull BaseAdController controller, AdInfo info);

    void onConfigUpdated(AdInfo info);

    // The same notifications under the names the two listener proxies (AdListenerProxy,
    // AdCallbackProxy) call them by.
    default void setRevenue(double value) { setThreshold(value); }
    default void onRevenue(double value) { setThreshold(value); }
    default void setStatusCode(int code) { onCode(code); }
    default void setBidPrice(double price, int code) { onValueWithCode(price, code); }
    default void onBidWon(double price, int code) { onValueWithCode(price, code); }
    /**
     * Argument order is kept through both aliases: message first, data second.
     */
    default void setError(String message, String data) { onErrorWithMessage(message, data); }
    default void onBidStarted(String message, String data) { onErrorWithMessage(message, data); }
    default void setMessage(String message) { onError(message); }
    default void onBidError(String message) { onError(message); }
    default void setLoadedId(String id) { onMessage(id); }
    default void onBidLost(String id) { onMessage(id); }
    /**
     * A ready source id lands in setSourceId, while setLoadedId and onBidLost both go to
     * onMessage.
     */
    default void onAdSourceReady(String id) { setSourceId(id); }
    /**
     * A step number goes to setCode, but setStatusCode goes to onCode, so the two int channels
     * stay separate.
     */
    default void onStep(int step) { setCode(step); }
    default void setValueWithSource(double value, String source) { onValueWithSource(value, source); }
    default void onBidEnded(double value, String source) { onValueWithSource(value, source); }
}
