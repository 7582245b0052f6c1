// Stand-in for the AnyThink SDK's RedPacketPage (TopOn/AnyThink SDK, not served): an end-card page view of the SDK.
package com.anythink.basead.ui.component.emdcardimprove;

import android.content.Context;
import android.widget.FrameLayout;

public class RedPacketPage extends FrameLayout {
    public RedPacketPage(Context context) {
        super(context);
    }
}
