/*
 * Banner adapter that routes TradPlus bidding and load calls to one cached e1_2 object built from
 * the bid info map. getC2SBidding creates that object and passes the bid to its requestBidding. A
 * later loadCustomAd reuses the same object and only calls notifyLoaded on it. isReady and the
 * network name and version all read the cached field, so before either call they report false and
 * empty strings.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import app.ads.BaseAdAdapter;

import com.mitavio.sdk.e1_2;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class BannerAdapter extends TPBannerAdapter {

    /**
     * Created on the first getBannerAd call and kept for the adapter's lifetime; clean leaves it
     * as it is.
     */
    public e1_2 bannerAd;

    /**
     * Builds the instance on the first call only, so maps passed in later are ignored. A missing
     * strategy counts as 0, and a non-numeric one makes parseInt throw NumberFormatException.
     */
    public final BaseAdAdapter getBannerAd(Map<String, Object> bidInfo) {
        if (bannerAd == null) {
            int strategy;
            Object strategyObj = bidInfo.get("strategy");
            if(strategyObj != null && strategyObj.toString() != null){
                strategy = Integer.parseInt(strategyObj.toString());
            }else{
                strategy = 0;
            }

            String unitId = "";
            if(strategy == 1){
                // With either strategy the unit id is the text of the fs5j entry, or an empty
                // string when that entry is missing or null.
                unitId = Objects.toString(bidInfo.get("fs5j"), "");
                bannerAd = new e1_2(this, unitId);
            }else{
                unitId = Objects.toString(bidInfo.get("fs5j"), "");
                bannerAd = new e1_2(this, unitId);
            }
        }
        return bannerAd;
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localeInfo, Map<String, String> serverInfo) {
        // A null map returns without creating the ad or calling notifyLoaded.
        if (localeInfo == null) {
            return;
        }
        BaseAdAdapter ad = getBannerAd(localeInfo);
        ad.notifyLoaded();
    }

    @Override
    public void getC2SBidding(Context context, Map<String, Object> localeInfo, Map<String, String> serverInfo, TPBaseAdapter.OnC2STokenListener listener) {
        // The base call runs before the null check, so it still happens when localeInfo is null.
        super.getC2SBidding(context, localeInfo, serverInfo, listener);
        if (localeInfo == null) {
            return;
        }
        BaseAdAdapter ad = getBannerAd(localeInfo);
        ad.requestBidding(context, localeInfo, serverInfo, listener);
    }

    @Override
    public boolean isReady() {
        BaseAdAdapter ad = bannerAd;
        // False until an instance exists; after that it mirrors the instance's isLoaded flag.
        return ad != null ? ad.isLoaded : false;
    }

    @Override
    public void clean() {

    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        // Version "1" and name "V" appear only once getBannerAd has created the instance.
        return bannerAd != null ? "1" : "";
    }

    @NotNull
    @Override
    public String getNetworkName() {
        return bannerAd != null ? "V" : "";
    }

}
