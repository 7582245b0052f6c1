package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Paid events of a shown app-open ad, as InterstitialPaidListener does for interstitials: the
 * revenue is reported to the adapter, and recorded when it differs from the rounded bid price.
 */
public final class AppOpenPaidListener implements OnPaidEventListener {

    public final AdmobAppOpenAdapter adapter;

    public AppOpenPaidListener(AdmobAppOpenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdmobAppOpenAdapter adapter = this.adapter;
        if (adapter.currency == null || adapter.currency.length() == 0) {
            AppOpenAd ad = adapter.appOpenAd;
            ResponseInfo responseInfo;
            AdapterResponseInfo adapterInfo;
            String adSourceId = null;
            if (ad != null && (responseInfo = ad.getResponseInfo()) != null
                    && (adapterInfo = responseInfo.getLoadedAdapterResponseInfo()) != null) {
                adSourceId = adapterInfo.getAdSourceId();
            }
            adapter.currency = adSourceId != null ? adSourceId : "";
        }
        EcpmInfo revenueInfo = AdUtils.buildRevenueInfo(adValue, adapter.currency);
        if (adapter.price > 1e-09 && MediationUtils.roundPrice(revenueInfo.ecpm) != adapter.revenue) {
            MetricStore.addValue(revenueInfo.ecpm, adapter.adUnitId);
        }
        adapter.reportRevenue(revenueInfo);
    }
}
