// Stand-in for the TradPlus SDK's SegmentUtils (vendor SDK, not served): per-placement custom segment maps.
package com.tradplus.ads.base.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SegmentUtils {
    public static final Map<String, Map<String, String>> customPlacementMap = new ConcurrentHashMap<>();

    public static void initPlacementCustomMap(String placementId, Map<String, String> custom) {
        if (placementId != null && custom != null) {
            customPlacementMap.put(placementId, custom);
        }
    }
}
