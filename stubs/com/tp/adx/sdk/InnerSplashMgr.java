// Stand-in for the TradPlus ADX SDK's InnerSplashMgr (TradPlus ADX SDK, not served): an ADX splash ad's state as the app's impression and click code reads it (the stand-in never creates one).
package com.tp.adx.sdk;

import android.view.View;

import com.iab.omid.library.tradplus.adsession.AdSession;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.vast.VastVideoConfig;

public class InnerSplashMgr {
    public View B;
    public int C;
    public TPInnerAdListener e;
    public AdSession k;
    public TPPayloadInfo m;
    public InnerSendEventMessage n;
    public TPPayloadInfo o;
    public TPNativeInfo q;
    private VastVideoConfig vastVideoConfig;

    /** Re-check of a view that failed a viewability check, or a click: the stand-in runs no checks and has no landing page. */
    public void a(View view) {
    }

    public VastVideoConfig d() {
        return vastVideoConfig;
    }
}
