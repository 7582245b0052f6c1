package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Initializer for Meta Audience Network (network types 11 and 20). The network starts with the
 * app's context and needs no init call of its own here; it takes no part in the app's bid, win and
 * loss reporting, so every token is empty and the bidding token is null.
 */
public final class FacebookBidding extends AdapterInitializer {

    @Override
    public void startInit(InitCallbackAdapter callback) {
        Context context = MyApp.getContext();
        if (context != null) {
            callback.onInitSuccess();
        } else {
            callback.onInitError("init error by context is null");
        }
    }

    @Override
    @NotNull
    public String buildBidToken(double price, String currency) {
        return "";
    }

    @Override
    @NotNull
    public String buildWinToken(double price, String currency) {
        return "";
    }

    @Override
    @NotNull
    public String buildLossToken(String reason, double price, LossReason currency) {
        return "";
    }

    @Override
    public String getBiddingToken() {
        return null;
    }
}
