// Stand-in for the AnyThink SDK's CustomRewardVideoAdapter (TopOn/AnyThink SDK, not served): base of the app's custom rewarded-video adapters.
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {
    public abstract void show(Activity activity);
}
