// Stand-in for the TradPlus ADX SDK's InnerNativeMgr (TradPlus ADX SDK, not served): an ADX native ad's state as the app's impression and click code reads it (the stand-in never creates one).
package com.tp.adx.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;

public class InnerNativeMgr {
    /** The ad unit id. */
    public String b;
    public TPInnerAdListener e;
    public TPPayloadInfo l;
    public InnerSendEventMessage m;
    public TPPayloadInfo n;
    public InnerMediaVideoMgr o;
    public TPNativeInfo p;
    public View w;
    public int x;

    /** Re-check of a view that failed a viewability check: the stand-in runs no checks of its own. */
    public void a(View view) {
    }

    /** Ad click: a placeholder ad has no landing page to open. */
    public void b(View view) {
    }

    /** Opens a link in the browser. */
    public void a(Context context, String url, String deeplink, String adUnitId) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
