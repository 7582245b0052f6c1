// Stand-in for the TradPlus ADX SDK's VastManager (TradPlus ADX SDK, not served): reads the media URL of a VAST config.
package com.tp.vast;

public class VastManager {
    public static String getVastNetworkMediaUrl(VastVideoConfig config) {
        String url = config != null ? config.getNetworkMediaFileUrl() : null;
        return url != null ? url : "";
    }
}
