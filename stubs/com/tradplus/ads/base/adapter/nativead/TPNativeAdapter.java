// Stand-in for the TradPlus SDK's TPNativeAdapter (vendor SDK, not served): base of the app's custom native adapters.
package com.tradplus.ads.base.adapter.nativead;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPNativeAdapter extends TPBaseAdapter {}
