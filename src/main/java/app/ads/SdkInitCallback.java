/*
 * Adapts the PAGSdk init callback to an InitCallbackAdapter. Success becomes onInitSuccess.
 * Failure passes only the message to onInitError and drops the code.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class SdkInitCallback implements PAGSdk.PAGInitCallback {

    public final InitCallbackAdapter adapter;

    public SdkInitCallback(InitCallbackAdapter initCallbackAdapter) {
        this.adapter = initCallbackAdapter;
    }

    @Override
    public final void fail(int code, String message) {
        this.adapter.onInitError(message);
    }

    @Override
    public final void success() {
        this.adapter.onInitSuccess();
    }
}
