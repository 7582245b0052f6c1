/*
 * Holds a TradPlus TPBaseAdapter together with an ad id and a loaded flag. requestBidding records
 * the id from the request map, and notifyLoaded forwards a loaded event to the adapter's load
 * listener.
 */
package app.ads;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Base for TradPlus adapters; adId is "" until requestBidding runs.
 */
public abstract class BaseAdAdapter {
    public final TPBaseAdapter adapter;
    public String adId;
    public boolean isLoaded;

    public BaseAdAdapter(@NotNull TPBaseAdapter adapter) {
        this.adapter = adapter;
        this.adId = "";
    }

    public final void notifyLoaded() {
        TPLoadAdapterListener mLoadAdapterListener = this.adapter.mLoadAdapterListener;
        // When the adapter has no load listener yet, the loaded event is dropped.
        if (mLoadAdapterListener != null) {
            mLoadAdapterListener.loadAdapterLoaded(null);
        }
    }

    public void requestBidding(Context context, Map<String, Object> map, Map<String, String> map2, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        String str;
        // A null map or an absent key gives an empty adId rather than null.
        if (map == null || (str = (String) map.get("xfk3")) == null) {
            str = "";
        }
        this.adId = str;
    }
}
