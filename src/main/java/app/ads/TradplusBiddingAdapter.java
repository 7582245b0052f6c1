/*
 * Tradplus load listener that keeps an integer priority given at construction and overrides the
 * bidding start callback of EmptyLoadListener.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdInfo;

public final class TradplusBiddingAdapter extends EmptyLoadListener {

    /**
     * Set once in the constructor and read in onBiddingStart.
     */
    public final int priority;

    private final void onBidLoss(TPAdInfo tPAdInfo) {
    }

    private final void onBidWin(TPAdInfo tPAdInfo) {
    }

    public TradplusBiddingAdapter(int i) {
        super();
        this.priority = i;
    }

    @Override
    public final void onBiddingStart(TPAdInfo tPAdInfo) {
        int i = this.priority;
    }
}
