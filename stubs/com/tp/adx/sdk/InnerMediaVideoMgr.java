// Stand-in for the TradPlus ADX SDK's InnerMediaVideoMgr (TradPlus ADX SDK, not served): an ADX video ad's state as the app's click handlers read it (the stand-in never creates one).
package com.tp.adx.sdk;

import android.view.View;
import android.widget.PopupWindow;

import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.vast.VastVideoConfig;

public class InnerMediaVideoMgr {
    public TPPayloadInfo j;
    /** The ad's anchor view. */
    public View B;
    /** The advertiser-info popup currently open. */
    public PopupWindow C;
    private VastVideoConfig vastVideoConfig;

    public VastVideoConfig getVastVideoConfig() {
        return vastVideoConfig;
    }
}
