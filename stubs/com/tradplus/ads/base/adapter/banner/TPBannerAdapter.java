// Stand-in for the TradPlus SDK's TPBannerAdapter (vendor SDK, not served): base of the app's custom banner adapters.
package com.tradplus.ads.base.adapter.banner;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPBannerAdapter extends TPBaseAdapter {}
