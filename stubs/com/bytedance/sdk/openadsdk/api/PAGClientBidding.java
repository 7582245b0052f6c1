// Stand-in for the Pangle SDK's PAGClientBidding (Pangle SDK, not served): win/loss notices of a client-side bid.
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String winnerNetwork);
}
