/*
 * Turns each paid event of a native ad into revenue info for its slot. Before doing so, it fills
 * in the slot's ad source id from the ad's response if that id is still empty.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

/**
 * Paid events of a native ad: first is its native slot and second is its placement id string.
 */
public final class PaidEventForwarder implements OnPaidEventListener {

    public final Object first;

    public final Object second;

    public PaidEventForwarder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        NativeAdSlot2 slot = (NativeAdSlot2) this.first;
        // The source id is looked up only while it is empty. Once a non-empty id is stored, later
        // events reuse it, while an empty lookup result is tried again on the next event.
        if (slot.adSourceId.length() == 0) {
            NativeAd nativeAd = slot.nativeAd;
            ResponseInfo responseInfo;
            AdapterResponseInfo loadedAdapterResponseInfo;
            String adSourceId;
            if (nativeAd == null || (responseInfo = nativeAd.getResponseInfo()) == null
                    || (loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null
                    || (adSourceId = loadedAdapterResponseInfo.getAdSourceId()) == null) {
                adSourceId = "";
            }
            slot.adSourceId = adSourceId;
        }
        EcpmInfo revenueInfo = AdUtils.buildRevenueInfo(adValue, slot.adSourceId);
        // The eCPM is recorded under the placement id only when the slot has a price above 1e-9
        // and the rounded eCPM differs from the slot's raw price. When they are equal nothing is
        // recorded, but revenue is still reported below.
        if (slot.price > 1e-09 && MediationUtils.roundPrice(revenueInfo.ecpm) != slot.rawPrice) {
            HashMap values = MetricStore.cache;
            MetricStore.addValue(revenueInfo.ecpm, (String) second);
        }
        slot.reportRevenue(revenueInfo);
    }
}
