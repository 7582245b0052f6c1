/*
 * Relays TradPlus bidding and layer-load callbacks for one InterstitialAdController2 to that
 * controller's AdEventListener, adding the controller's extraParam to each event. Network ids
 * arrive as strings in TPAdInfo and are parsed to int, so a non-numeric id throws
 * NumberFormatException out of the callback. Each event is dropped when adInfo or the listener is
 * null.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public final class BiddingListener2
extends EmptyLoadListener {
    public final InterstitialAdController2 adapter;

    public BiddingListener2(String adUnitId, InterstitialAdController2 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onBiddingEnd(TPAdInfo adInfo, TPAdError error) {
        // The base class handler runs first, before either outcome is reported.
        super.onBiddingEnd(adInfo, error);
        InterstitialAdController2 controller = this.adapter;
        // A null error or a nonzero error code is reported through onBidLost, with no price. Only
        // an error object with code 0 leads to onBidEnded with the parsed eCPM; for example, code
        // 0 with ecpm "1.25" sends 1.25.
        if (error == null || error.getErrorCode() != 0) {
            if (adInfo != null) {
                String adSourceId = adInfo.adSourceId;
                int networkId = Integer.parseInt(adInfo.adNetworkId);
                String extraParam = controller.extraParam;
                AdEventListener listener = (AdEventListener) controller.eventListener;
                if (listener != null) {
                    listener.onBidLost(adSourceId, networkId, extraParam);
                }
            }
            return;
        }
        if (adInfo != null) {
            // Double.parseDouble throws on a null or non-numeric ecpm, and that exception escapes
            // this callback.
            double ecpm = Double.parseDouble(adInfo.ecpm);
            String adSourceId = adInfo.adSourceId;
            int networkId = Integer.parseInt(adInfo.adNetworkId);
            String extraParam = controller.extraParam;
            AdEventListener listener = (AdEventListener) controller.eventListener;
            if (listener != null) {
                listener.onBidEnded(adSourceId, extraParam, ecpm, networkId);
            }
        }
    }

    @Override
    public final void onBiddingStart(TPAdInfo adInfo) {
        if (adInfo != null) {
            String adSourceId = adInfo.adSourceId;
            int networkId = Integer.parseInt(adInfo.adNetworkId);
            InterstitialAdController2 controller = this.adapter;
            String extraParam = controller.extraParam;
            AdEventListener listener = (AdEventListener) controller.eventListener;
            if (listener != null) {
                listener.onBidStarted(networkId, adSourceId, extraParam);
            }
        }
    }

    @Override
    public final void oneLayerLoadStart(TPAdInfo adInfo) {
        if (adInfo != null) {
            // The bidding-network flag from TPAdInfo is forwarded unchanged with each layer start.
            boolean isBiddingNetwork = adInfo.isBiddingNetwork;
            String adSourceId = adInfo.adSourceId;
            int networkId = Integer.parseInt(adInfo.adNetworkId);
            InterstitialAdController2 controller = this.adapter;
            String extraParam = controller.extraParam;
            AdEventListener listener = (AdEventListener) controller.eventListener;
            if (listener != null) {
                listener.onOneLayerLoadStart(adSourceId, networkId, extraParam, isBiddingNetwork);
            }
        }
    }
}
