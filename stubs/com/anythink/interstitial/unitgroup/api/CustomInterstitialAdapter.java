// Stand-in for the AnyThink SDK's CustomInterstitialAdapter (TopOn/AnyThink SDK, not served): base of the app's custom interstitial adapters.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    public abstract void show(Activity activity);
}
