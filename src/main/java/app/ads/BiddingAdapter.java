/*
 * An adapter initializer that starts SDK setup in a background coroutine and takes no part in
 * bidding: its bid, win and loss tokens are empty strings and its bidding token is null.
 */
package app.ads;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.jetbrains.annotations.NotNull;

public final class BiddingAdapter extends AdapterInitializer {
    public int count;

    @Override
    public final void startInit(InitCallbackAdapter initCallbackAdapter) {
        // Runs on the IO dispatcher in GlobalScope, so startInit returns at once and the job is
        // bound to no lifecycle; the coroutine gets both the callback and this adapter.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SdkInitCoroutine(initCallbackAdapter, this, null, 0));
    }

    @Override
    @NotNull
    public final String buildBidToken(double d, String str) {
        return "";
    }

    @Override
    @NotNull
    public final String buildLossToken(String str, double d, LossReason lossReason) {
        return "";
    }

    @Override
    @NotNull
    public final String buildWinToken(double d, String str) {
        return "";
    }

    @Override
    public final String getBiddingToken() {
        return null;
    }
}
