// Stand-in for the TradPlus SDK's TPBaseAd (vendor SDK, not served): the loaded ad object handed to onAdLoaded.
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
