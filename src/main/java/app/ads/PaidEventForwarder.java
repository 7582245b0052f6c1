/*
 * Acts as two listeners over two captured objects. As a monitor listener, it passes each event to
 * first and then second. As a paid-event listener, it treats first as a NativeAdSlot2 and second
 * as the placement string. It fills in the slot's ad source id if that is still empty, converts
 * the AdValue to revenue, and reports it on the slot.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

import monitor.Monitor;
import monitor.MonitorEvent;

public final class PaidEventForwarder implements OnPaidEventListener, Monitor.Listener {

    public final Object first;

    public final Object second;

    public PaidEventForwarder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onEvent(MonitorEvent monitorEvent) {
        ((Monitor.Listener) first).onEvent(monitorEvent);
        ((Monitor.Listener) second).onEvent(monitorEvent);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        NativeAdSlot2 slot = (NativeAdSlot2) this.first;
        // The source id is looked up only while empty, and later paid events reuse the stored
        // value. A missing link in the chain leaves it empty.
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
        RevenueInfo revenueInfo = AdUtils.toRevenue(adValue, slot.adSourceId);
        // MetricStore is updated only when the slot has a positive floor and roundPrice of the
        // paid value differs from the slot's stored revenue.
        if (slot.priceFloor > 1e-09 && MediationUtils.roundPrice(revenueInfo.value) != slot.revenue) {
            HashMap values = MetricStore.cache;
            MetricStore.updateValue(revenueInfo.value, (String) second);
        }
        // Revenue is reported to the slot whether or not MetricStore was updated.
        slot.reportRevenue(revenueInfo);
    }
}
