// Stand-in for the AnyThink SDK's ATNativePrepareInfo (TopOn/AnyThink SDK, not served): the views of a self-rendered native ad.
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareInfo {
    public View titleView;
    public View descView;
    public View ctaView;
    public View iconView;
    public View mainImageView;
    public List<View> clickViewList;
}
