package bridge;

import app.ads.InitCallbackAdapter;

import com.tradplus.ads.open.TradPlusSdk;

import org.jetbrains.annotations.NotNull;

/**
 * Hands TradPlus's init completion to the app's adapter callback, which finishes the adapter's
 * init and drains its waiting callbacks.
 */
public final class TradPlusInitBridge implements TradPlusSdk.TradPlusInitListener {
    public final InitCallbackAdapter callback;

    public TradPlusInitBridge(@NotNull InitCallbackAdapter callback) {
        this.callback = callback;
    }

    @Override
    public void onInitSuccess() {
        callback.onInitSuccess();
    }
}
