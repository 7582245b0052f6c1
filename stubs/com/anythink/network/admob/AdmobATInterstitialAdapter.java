// Stand-in for the AnyThink AdMob adapter AdmobATInterstitialAdapter (TopOn/AnyThink SDK, not served): the stand-in mediates no AdMob sources, so it never runs; it carries the unit-group info the app reads.
package com.anythink.network.admob;

import com.anythink.core.common.h.bt;

public class AdmobATInterstitialAdapter {
    private bt unitGroupInfo;

    public bt getUnitGroupInfo() {
        return unitGroupInfo;
    }
}
