/*
 * Load listener whose bidding start callback does nothing, on top of EmptyLoadListener's other
 * callbacks.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdInfo;

public final class TradplusNoopBiddingListener extends EmptyLoadListener {
    @Override
    public final void onBiddingStart(TPAdInfo tPAdInfo) {
    }
}
