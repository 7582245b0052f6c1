/*
 * Contract for building the bid, win and loss token strings, plus a bidding token that may be
 * null.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public interface BiddingTokenProvider {
    @NotNull
    String buildBidToken(double price, String currency);

    @NotNull
    String buildWinToken(double price, String currency);

    String getBiddingToken();

    @NotNull
    String buildLossToken(String reason, double price, LossReason currency);
}
