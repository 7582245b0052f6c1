// Stand-in for the TradPlus SDK's TPAdInfo (vendor SDK, not served): the ad info a callback carries; zero/empty values.
package com.tradplus.ads.base.bean;

import java.util.Map;

public class TPAdInfo {
    public String tpAdUnitId;
    public String adSourceId = "0";
    public String adNetworkId = "0";
    public String ecpm = "0";
    public String ecpmPrecision = "";
    public String currencyName = "";
    public boolean isBiddingNetwork;
    public Map<String, Object> impPaidData;

    public TPAdInfo(String adUnitId) {
        this.tpAdUnitId = adUnitId;
    }
}
