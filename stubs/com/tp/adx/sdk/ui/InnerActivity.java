// Stand-in for the TradPlus ADX SDK's InnerActivity (TradPlus ADX SDK, not served): the full-screen ADX ad activity's state as the app's impression tasks read it.
package com.tp.adx.sdk.ui;

import android.app.Activity;
import android.view.View;

import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.vast.VastVideoConfig;

import java.util.ArrayList;
import java.util.List;

public class InnerActivity extends Activity {
    public TPPayloadInfo adData;
    public AdEvents adEvents;
    public TPInnerAdListener adListener;
    public InnerSendEventMessage eventMessage;
    public TPPayloadInfo impressionTarget;
    public InnerSendEventMessage impressionInfo;
    public boolean impressionPaused;
    public final List<Runnable> pendingChecks = new ArrayList<>();
    public View revealView;
    public View revealView2;
    public long touchTime;
    public float touchX;
    public float touchY;
    public VastVideoConfig vastVideoConfig;
    public boolean visibleCheckEnabled;
    public int visibleCount;

    /** A click on the ad: a placeholder ad has no landing page to open. */
    public void handleClick(String area) {
    }
}
