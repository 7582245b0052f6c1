package com.mitavio.sdk.api.tradplusCustom;

import org.jetbrains.annotations.NotNull;

/**
 * A TradPlus client-to-server bid that the app's "V" adapters wait on: the app's bid manager keeps
 * it under its request id and answers it once with a price, a failure, or that the ad went unready.
 */
public interface TradplusBidNotify {
    /** The bid request's id; empty when the request carried none (then it is failed at once). */
    @NotNull
    String getRequestId();

    void onC2SSuccess(double price);

    void onC2SFailed();

    void onCustomUnReady();
}
