package util;

import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.bean.TPAdError;

/** Tells the TradPlus mediation that a custom adapter has no ad (no fill). */
public final class LoadFailureReporter {
    public static final int NO_FILL = -1;

    private LoadFailureReporter() {
    }

    public static void reportLoadFailed(String message, TPLoadAdapterListener listener) {
        if (listener != null) {
            listener.loadAdapterLoadFailed(new TPAdError(NO_FILL, message));
        }
    }
}
