// Stand-in for the TradPlus SDK's TradPlusSdk (vendor SDK, not served): "initialises" at once and reports success on the main thread.
package com.tradplus.ads.open;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIns;

/**
 * Ignores context and app id and never fails: a listener set before initSdk gets onInitSuccess via
 * AdStandIns.post, and settings are only stored.
 */
public final class TradPlusSdk {
    private static TradPlusInitListener initListener;
    private static final Map<String, Object> settings = new HashMap<>();

    private TradPlusSdk() {
    }

    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        final TradPlusInitListener listener = initListener;
        if (listener != null) {
            AdStandIns.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitSuccess();
                }
            });
        }
    }

    public static synchronized void setSettingDataParam(Map<String, ?> params) {
        if (params != null) {
            settings.putAll(params);
        }
    }
}
