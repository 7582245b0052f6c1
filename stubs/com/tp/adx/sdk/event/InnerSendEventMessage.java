// Stand-in for the TradPlus ADX SDK's InnerSendEventMessage (TradPlus ADX SDK, not served): ad event tracking, logged only (no network).
package com.tp.adx.sdk.event;

import android.content.Context;
import android.util.Log;

import com.tp.adx.sdk.bean.TPPayloadInfo;

public class InnerSendEventMessage {
    private static final String TAG = "InnerSDK";

    public void sendShowEndAd(int result) {
        Log.v(TAG, "event show end: " + result);
    }

    public void sendCloseAd(float x, float y) {
        Log.v(TAG, "event close at " + x + "," + y);
    }

    public void sendUnClickable(float x, float y, long time, String area) {
        Log.v(TAG, "event click on " + area + " at " + x + "," + y);
    }

    public static void sendOpenAd(Context context, String requestId, String pid, int result, TPPayloadInfo payload) {
        Log.v(TAG, "event open " + requestId + " " + pid + ": " + result);
    }
}
