package app.ads;

import app.launch.Dispatchers;
import app.launch.Launch;
import app.launch.MainDispatchers;
import app.scheduler.DefaultScheduler;
import app.scheduler.IoDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Initializer for a network without bidding; every token is empty and the bidding token is null.
 */
public final class EmptyBiddingAdapter extends AdapterInitializer {

    @Override
    @NotNull
    public String buildBidToken(double price, String n) {
        return "";
    }

    @Override
    @NotNull
    public String buildWinToken(double price, String n) {
        return "";
    }

    @Override
    @NotNull
    public String buildLossToken(String reason, double price, LossReason code) {
        return "";
    }

    @Override
    public String getBiddingToken() {
        return null;
    }

    @Override
    public void startInit(InitCallbackAdapter callback) {
        MainDispatchers scope = MainDispatchers.main;
        DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
        // The SDK init runs on the IO dispatcher, and the callback is reached through SdkInitTask.
        Launch.launch(scope, IoDispatcher.INSTANCE, null, new SdkInitTask(callback, null, 1), 2);
    }
}
