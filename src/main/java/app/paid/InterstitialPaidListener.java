package app.paid;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdUtils;
import app.ads.EcpmInfo;
import app.ads.InterstitialAdapter2;
import app.ads.MediationUtils;
import app.ads.MetricStore;

/**
 * Paid events of a shown interstitial, as PaidEventForwarder does for native ads: the revenue is
 * reported to the adapter, and recorded as a win when it differs from the rounded bid price.
 */
public final class InterstitialPaidListener implements OnPaidEventListener {

    public final InterstitialAdapter2 adapter;

    public InterstitialPaidListener(InterstitialAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        InterstitialAdapter2 adapter = this.adapter;
        if (adapter.adSourceId == null || adapter.adSourceId.length() == 0) {
            InterstitialAd ad = adapter.interstitial;
            ResponseInfo responseInfo;
            AdapterResponseInfo adapterInfo;
            String adSourceId = null;
            if (ad != null && (responseInfo = ad.getResponseInfo()) != null
                    && (adapterInfo = responseInfo.getLoadedAdapterResponseInfo()) != null) {
                adSourceId = adapterInfo.getAdSourceId();
            }
            adapter.adSourceId = adSourceId != null ? adSourceId : "";
        }
        EcpmInfo revenueInfo = AdUtils.buildRevenueInfo(adValue, adapter.adSourceId);
        if (adapter.price > 1e-09 && MediationUtils.roundPrice(revenueInfo.ecpm) != adapter.adValue) {
            MetricStore.addValue(revenueInfo.ecpm, adapter.adUnitId);
        }
        adapter.reportRevenue(revenueInfo);
    }
}
