// Stand-in for the AnyThink SDK's ATAdInfo (TopOn/AnyThink SDK, not served): info on a loaded ad; zero/empty values.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    // Field name as in the SDK: the app reads the network adapter by reflection (none here).
    private Object a;
    private final String placementId;
    private final Map<String, Object> extInfoMap = new HashMap<>();

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getAdsourceId() {
        return "0";
    }

    public double getEcpm() {
        return 0.0;
    }

    public String getEcpmPrecision() {
        return "";
    }

    public String getCurrency() {
        return "";
    }

    /** 1 for a header-bidding source; the placeholder source is not one. */
    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }
}
