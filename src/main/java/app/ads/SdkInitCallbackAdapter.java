package app.ads;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import org.jetbrains.annotations.NotNull;

/**
 * Hands Pangle's init result to the adapter callback, which finishes the adapter's init and
 * drains its waiting callbacks.
 */
public final class SdkInitCallbackAdapter implements PAGSdk.PAGInitCallback {
    public final InitCallbackAdapter callback;

    public SdkInitCallbackAdapter(@NotNull InitCallbackAdapter callback) {
        this.callback = callback;
    }

    @Override
    public void success() {
        callback.onInitSuccess();
    }

    @Override
    public void fail(int code, String message) {
        callback.onInitError(code + ":" + message);
    }
}
