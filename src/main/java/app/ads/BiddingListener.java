/*
 * Relays the bidding callbacks of one splash load to the SplashAdapter2's event listener. Each
 * callback reads the network id, source id and the adapter's adUnitKey from the TPAdInfo and drops
 * the event when the info or the listener is null. The placementId given to the constructor is not
 * kept.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * Bidding event listener that forwards TradPlus bidding callbacks
 * to the splash adapter's [AdEventListener].
 */
public final class BiddingListener extends EmptyLoadListener {

    public final SplashAdapter2 adapter;

    public BiddingListener(SplashAdapter2 adapter, String placementId) {
        this.adapter = adapter;
    }

    @Override
    public final void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
        super.onBiddingEnd(tpAdInfo, tpAdError);
        SplashAdapter2 adapter = this.adapter;
        // A missing error object or a nonzero code counts as a lost bid. Only error code 0 reports
        // a finished bid with its price.
        if (tpAdError == null || tpAdError.getErrorCode() != 0) {
            if (tpAdInfo != null) {
                String adSourceId = tpAdInfo.adSourceId;
                // Integer.parseInt throws NumberFormatException if adNetworkId is not numeric, and
                // that exception leaves the callback.
                int adNetworkId = Integer.parseInt(tpAdInfo.adNetworkId);
                String adUnit = adapter.adUnitKey;
                AdEventListener adListener = (AdEventListener) adapter.eventListener;
                if (adListener != null) {
                    adListener.onBidLost(adSourceId, adNetworkId, adUnit);
                }
            }
        } else if (tpAdInfo != null) {
            // The eCPM comes as text and is parsed to a double, which onBidEnded receives as the
            // price.
            double ecpm = Double.parseDouble(tpAdInfo.ecpm);
            String adSourceId = tpAdInfo.adSourceId;
            int adNetworkId = Integer.parseInt(tpAdInfo.adNetworkId);
            String adUnit = adapter.adUnitKey;
            AdEventListener adListener = (AdEventListener) adapter.eventListener;
            if (adListener != null) {
                adListener.onBidEnded(adSourceId, adUnit, ecpm, adNetworkId);
            }
        }
    }

    @Override
    public final void onBiddingStart(TPAdInfo tpAdInfo) {
        if (tpAdInfo != null) {
            String adSourceId = tpAdInfo.adSourceId;
            int adNetworkId = Integer.parseInt(tpAdInfo.adNetworkId);
            SplashAdapter2 adapter = this.adapter;
            String adUnit = adapter.adUnitKey;
            AdEventListener adListener = (AdEventListener) adapter.eventListener;
            if (adListener != null) {
                adListener.onBidStarted(adNetworkId, adSourceId, adUnit);
            }
        }
    }

    @Override
    public final void oneLayerLoadStart(TPAdInfo tpAdInfo) {
        if (tpAdInfo != null) {
            boolean isBiddingNetwork = tpAdInfo.isBiddingNetwork;
            String adSourceId = tpAdInfo.adSourceId;
            int adNetworkId = Integer.parseInt(tpAdInfo.adNetworkId);
            SplashAdapter2 adapter = this.adapter;
            String adUnit = adapter.adUnitKey;
            AdEventListener adListener = (AdEventListener) adapter.eventListener;
            if (adListener != null) {
                // isBiddingNetwork goes into the last argument, so the listener can tell bidding
                // layers from waterfall layers.
                adListener.onOneLayerLoadStart(adSourceId, adNetworkId, adUnit, isBiddingNetwork);
            }
        }
    }
}
