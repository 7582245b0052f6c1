// Stand-in for the Pangle SDK's PAGSdk (Pangle SDK, not served): "initialises" at once and answers on the main thread (fails without an app id).
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import standin.AdStandIns;

public class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, final PAGConfig config, final PAGInitCallback callback) {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                    callback.fail(-1, "app id is empty");
                } else {
                    callback.success();
                }
            }
        });
    }
}
