// Stand-in for the AnyThink SDK's ThirdPartyBannerATView (TopOn/AnyThink SDK, not served): the SDK's banner frame view.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.widget.FrameLayout;

public class ThirdPartyBannerATView extends FrameLayout {
    public ThirdPartyBannerATView(Context context) {
        super(context);
    }
}
