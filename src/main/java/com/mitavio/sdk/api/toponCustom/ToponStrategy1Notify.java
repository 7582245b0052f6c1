package com.mitavio.sdk.api.toponCustom;

import org.jetbrains.annotations.NotNull;

/**
 * A TopOn client-to-server bid from a configured (strategy 1) custom adapter: the app's bid manager
 * keeps it under its request id and answers it once with a price, a failure, or that the ad went
 * unready.
 */
public interface ToponStrategy1Notify {
    /** The bid request's id; empty when the request carried none (then it is failed at once). */
    @NotNull
    String getRequestId();

    void onC2SSuccess(double price);

    void onC2SFailed();

    void onToponCustomUnReady();
}
