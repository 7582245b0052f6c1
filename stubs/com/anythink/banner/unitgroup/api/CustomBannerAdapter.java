// Stand-in for the AnyThink SDK's CustomBannerAdapter (TopOn/AnyThink SDK, not served): base of the app's custom banner adapters.
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    public abstract View getBannerView();
}
