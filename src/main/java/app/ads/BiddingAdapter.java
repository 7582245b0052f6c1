package app.ads;

import app.coroutine.scheduling.IoScheduler;
import app.coroutine.scope.AppScope;
import app.coroutine.scope.Launch;
import org.jetbrains.annotations.NotNull;

public final class BiddingAdapter extends AdapterInitializer {
    public int count;

    @Override
    public final void startInit(InitCallbackAdapter initCallbackAdapter) {
        Launch.launch(AppScope.INSTANCE, IoScheduler.IO, null, new SdkInitCoroutine(initCallbackAdapter, this, null, 0), 2);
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
