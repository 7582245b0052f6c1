/*
 * Adapter with no bidding support: every token builder returns an empty string and getBiddingToken
 * returns null. startInit returns at once after launching SdkInitTask, variant 1, on the IO
 * dispatcher in GlobalScope, and hands it the callback.
 */
package app.ads;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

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
        // Callers must handle null here, even though the other token methods never return null.
        return null;
    }

    @Override
    public void startInit(InitCallbackAdapter callback) {
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SdkInitTask(callback, null, 1));
    }
}
