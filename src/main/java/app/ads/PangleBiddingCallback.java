/*
 * Reports mediation outcomes back to a Pangle client-bidding object. A request reports a win at
 * price 0, and a bid result reports a loss carrying a reason code plus the price and network name
 * taken from loserInfo.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;

import app.ads.model.AdInfo;
import app.network.NetworkNameMapper;

public final class PangleBiddingCallback implements AdCallback2 {

    public final PAGClientBidding nativeAd;

    public PangleBiddingCallback(PAGClientBidding adapter) {
        super();
        this.nativeAd = adapter;
    }

    @Override
    public final void onAdRequest(AdInfo winnerInfo) {
        this.nativeAd.win(0.0);
    }

    @Override
    public final void onBidResult(AdInfo winnerInfo, AdInfo loserInfo, LossReason reason) {
        // BID_WIN_NOT_SHOW gives "2", INTERNAL or TIMEOUT give "1", and any other reason, a null
        // one included, gives "102".
        String lossCode = reason == LossReason.BID_WIN_NOT_SHOW?"2": (reason != LossReason.INTERNAL && reason != LossReason.TIMEOUT?"102":"1");
        String emptyName = "";
        PAGClientBidding bidding = this.nativeAd;
        if (loserInfo != null) {
            Double price = loserInfo.price;
            int networkType = loserInfo.type;
            String networkName = NetworkNameMapper.getName(networkType);
            // Type 4 is sent as "admob" and 11 as "fan"; other types keep the mapper's name.
            if (networkType != 4) {
                if (networkType == 11) {
                    networkName = "fan";
                }
            } else {
                networkName = "admob";
            }
            bidding.loss(price, lossCode, networkName);
        } else {
            // Without loserInfo the loss carries price 0 and an empty network name.
            bidding.loss(0.0D, lossCode, emptyName);
        }
    }
}
