package app.ads;

import model.AdInfo;
import org.jetbrains.annotations.NotNull;

/**
 * Receiver for ad controller lifecycle, pricing and error notifications.
 */
public interface AdCallback {

    void onLimitReached(double value);

    void onCodeChanged(int code);

    void onLoaderInitialized(AdInfo info);

    void onError(String message);

    void onBehaviorChanged(boolean enabled);

    void onPriceEvent(double price, int code);

    void onMessageReceived(String message);

    void onErrorWithMessage(String message, String data);

    void onEventReceived(boolean received);

    void onStateChange(double value, String data);

    void onStatusChanged(int status);

    void onControllerAttached(@NotNull BaseAdController controller);

    void onResponseChanged(String response);

    void onAdRequested(@NotNull BaseAdController controller, AdInfo info);

    void onAdFailed(@NotNull BaseAdController controller, AdInfo info, int code, String message);

    void onAdShown(@NotNull BaseAdController controller, AdInfo info);

    void onFeedbackReceived(AdInfo info);
}
