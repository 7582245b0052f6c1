// Stand-in for the TradPlus ADX SDK's VastVideoConfig (TradPlus ADX SDK, not served): the parsed VAST media of an ad.
package com.tp.vast;

public class VastVideoConfig {
    private String networkMediaFileUrl;

    public String getNetworkMediaFileUrl() {
        return networkMediaFileUrl;
    }
}
