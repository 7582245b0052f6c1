/*
 * Serves as one shared callback object for four unrelated roles: a Firebase component factory, a
 * paid-event listener for banner ads, a Task continuation and the k2_2.a_2 callback. The two
 * fields hold different types depending on the role an instance fills. Each method casts them to
 * its own role's types, so calling a method on an instance built for another role throws
 * ClassCastException. The paid-event path fills in the banner's ad unit, may record its eCPM in
 * MetricStore, then reports the revenue through the banner controller.
 */
package app.useragent;

import android.content.Context;

import app.ads.AdUtils;
import app.ads.BannerAdController2;
import app.ads.EcpmInfo;
import app.ads.MediationUtils;
import app.ads.MetricStore;

import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.q6_2;
import com.applovin.impl.sdk.j_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.b0_2;

import java.util.HashMap;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AdCallbackHandler implements ComponentFactory,
        OnPaidEventListener,
        k2_2.a_2,
        Continuation {
    public final Object unitId;
    public final Object target;

    /**
     * LibraryComponents passes a library name and a VersionSupplier, and a VersionSupplier is not
     * a String, so overload resolution picks this constructor; unitId then holds the name and
     * target holds the supplier that create expects.
     */
    public AdCallbackHandler(Object unitId, Object context) {
        this.unitId = unitId;
        this.target = context;
    }

    public AdCallbackHandler(Object target, String unitId) {
        this.target = target;
        this.unitId = unitId;
    }

    @Override
    public void a(d2_2 d2_2Var, j2_2 j2_2Var) {
        q6_2.a((q6_2) unitId, (j_2) target, d2_2Var, j2_2Var);
    }

    @Override
    public Object then(Task task) {
        b0_2 b0_2Var = (b0_2) target;
        synchronized (b0_2Var) {
            b0_2Var.b.remove((String) unitId);
        }
        return task;
    }

    @Override
    public Object create(ComponentContainer container) {
        Context context = container.get(Context.class);
        String version = ((LibraryComponents.VersionSupplier) target).getVersion(context);
        return new LibraryVersion((String) unitId, version);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        BannerAdController2 bannerAdController2 = (BannerAdController2) target;
        // The ad unit is looked up only while it is still empty; if no source id is found it stays
        // empty, and the lookup runs again on the next paid event.
        if (bannerAdController2.adUnit.length() == 0) {
            BaseAdView baseAdView = bannerAdController2.adView;
            String str = "";
            if (baseAdView != null) {
                ResponseInfo responseInfo = baseAdView.getResponseInfo();
                if (responseInfo != null) {
                    AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                    if (loadedAdapterResponseInfo != null) {
                        String adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                        if (adSourceId != null) {
                            str = adSourceId;
                        }
                    }
                }
            }
            bannerAdController2.adUnit = str;
        }
        EcpmInfo buildRevenueInfo = AdUtils.buildRevenueInfo(adValue, bannerAdController2.adUnit);
        // A percent above 1e-9 counts as nonzero, and the eCPM is recorded only then and only when
        // its rounded value differs from defaultPercent, while revenue is reported on every event.
        if (bannerAdController2.percent > 1.0E-9d) {
            if (MediationUtils.roundPrice(buildRevenueInfo.ecpm) != bannerAdController2.defaultPercent) {
                HashMap hashMap = MetricStore.cache;
                MetricStore.addValue(buildRevenueInfo.ecpm, (String) unitId);
            }
        }
        bannerAdController2.reportRevenue(buildRevenueInfo);
    }
}
