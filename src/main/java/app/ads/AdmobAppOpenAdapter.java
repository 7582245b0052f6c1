/*
 * Wraps a Google Mobile Ads app-open ad behind the BannerAdProvider2 contract. loadAd records the
 * unit id, a price parsed from the parameter map and an ad source, then passes the request to
 * AppOpenLoadTask on a background coroutine, giving it this adapter. show works only once
 * appOpenAd is set, and wires revenue and lifecycle callbacks before displaying. needsReload and
 * destroy both depend on that same field.
 */
package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AdmobAppOpenAdapter extends BannerAdProvider2 {
    public String adUnitId = "";
    public AppOpenAd appOpenAd;
    public String currency = "";
    /**
     * Stays -1.0 when the map holds no parseable price; otherwise it is the parsed value divided
     * by 100.
     */
    public double price = -1.0;
    public String precision = "";
    public double revenue = -1.0;
    public String adSource = "";

    public AdmobAppOpenAdapter(@NotNull AdListenerProxy listener) {
        super(listener, 0);
    }

    @Override
    public final void loadAd(@NotNull String adId, @NotNull HashMap map) {
        this.adUnitId = adId;
        Object obj = map.get("xfk3");
        if (obj != null) {
            obj.toString();
        }
        try {
            Object obj2 = map.get("WSsHfD0y");
            // String.valueOf turns a missing entry into the text "null", which fails parseDouble
            // below and is caught, leaving price at -1.0.
            this.precision = String.valueOf(obj2);
            if (this.precision.length() > 0) {
                // For example, a value of "250" gives a price of 2.5.
                this.price = Double.parseDouble(this.precision) / 100;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        Object obj3 = map.get("fs5j");
        // Only a String entry is kept as the ad source; anything else, including null, becomes the
        // empty string.
        if (!(obj3 instanceof String)) {
            obj3 = null;
        }
        this.adSource = obj3 != null ? (String) obj3 : "";
        Context context = MyApp.getContext();
        if (context != null) {
            GlobalScope scope = GlobalScope.INSTANCE;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The load runs on the IO dispatcher in GlobalScope, so it is not tied to any screen's
            // lifetime; the task receives this adapter, the unit id and the context.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AppOpenLoadTask(this, adId, context, null));
        } else {
            // Without an application context nothing is requested, and the listener is told the
            // load failed with code -10008.
            notifyLoadFailed(-10008, "ERROR_LOAD_NULL");
        }
    }

    @Override
    public final boolean show(@NotNull Activity activity) {
        AppOpenAd appOpenAd = this.appOpenAd;
        // Returns false without showing when no ad has been loaded or after destroy.
        if (appOpenAd == null) {
            return false;
        }
        // Listeners are attached just before show so that revenue and lifecycle events from this
        // display reach this adapter.
        appOpenAd.setOnPaidEventListener(new AppOpenPaidListener(this));
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public final void onAdClicked() {
                AdmobAppOpenAdapter.this.onAdOpened();
            }

            @Override
            public final void onAdDismissedFullScreenContent() {
                AdmobAppOpenAdapter.this.onAdCompleted();
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(AdError adError) {
                int code = adError.getCode();
                String msg = adError.getMessage();
                AdmobAppOpenAdapter.this.onAdFailed(code, msg);
            }

            @Override
            public final void onAdImpression() {
                AdmobAppOpenAdapter.this.reportImpression();
            }

            @Override
            public final void onAdShowedFullScreenContent() {
            }
        });
        appOpenAd.show(activity);
        return true;
    }

    @Override
    public final void destroy() {
        // Dropping the reference makes show return false and needsReload return true until a new
        // ad is set.
        this.appOpenAd = null;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final boolean needsReload() {
        return this.appOpenAd == null;
    }
}
