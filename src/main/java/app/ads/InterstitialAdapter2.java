/*
 * Loads and shows a Google Mobile Ads interstitial, reporting its progress through the event
 * callbacks inherited from AdAdapterBase. load records the ad unit, price and bid response from
 * the params map, then starts InterstitialLoadCoroutine on the main dispatcher to fetch the ad.
 * show only works once interstitial has been set; it wires paid and full-screen callbacks and then
 * displays the ad. clear and isEmpty both work through the interstitial reference.
 */
package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.nativead.NativeAdContainer;
import app.paid.InterstitialPaidListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Interstitial adapter backed by the Google Mobile Ads [InterstitialAd].
 */
public final class InterstitialAdapter2 extends AdAdapterBase {

    // ── State ─────────────────────────────────────────────────────────────────

    public InterstitialAd interstitial;

    public String  adUnitId;
    public String  bidResponse;
    /**
     * Holds the parsed price divided by 100, or keeps its old value when parsing fails.
     */
    public double  price;
    public String  priceText;
    public String  adSourceId;
    public double  adValue;

    // ── Load ──────────────────────────────────────────────────────────────────

    @Override
    public void load(@NotNull String adUnit, @NotNull HashMap params) {
        adUnitId = adUnit;
        Object test = params.get("xfk3");
        if (test != null) test.toString();
        try {
            // A missing key gives the text "null", which fails to parse and is caught below.
            priceText = String.valueOf(params.get("WSsHfD0y"));
            if (priceText.length() > 0) {
                // The param is divided by 100, so "250" gives a price of 2.5.
                price = (double) Double.parseDouble(priceText) / 100;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        Object raw = params.get("fs5j");
        // Any value that is not a String, including a missing key, becomes an empty bid response.
        String br = raw instanceof String ? (String) raw : null;
        bidResponse = br != null ? br : "";
        Context context = MyApp.getContext();
        // With no application context no load is attempted and the failure is reported with code
        // -10008.
        if (context != null) {
            // The fetch runs on the main dispatcher because the Google Mobile Ads load call is
            // made from there.
            BuildersKt.launch(
                    GlobalScope.INSTANCE,
                    Dispatchers.getMain(),
                    CoroutineStart.DEFAULT,
                    new InterstitialLoadCoroutine(this, adUnit, context, null));
        } else {
            onLoadFailed(-10008, "ERROR_LOAD_NULL");
            Unit unit = Unit.INSTANCE;
        }
    }

    // ── Show ──────────────────────────────────────────────────────────────────

    @Override
    public boolean showIn(@NotNull ViewGroup container, @NotNull NativeAdContainer fragmentManager) {
        return false;
    }

    @Override
    public boolean show(@NotNull Activity activity) {
        InterstitialAd ad = interstitial;
        // Returns false without showing anything when no interstitial has been loaded or it has
        // been cleared.
        if (ad == null) return false;

        // Paid event listener
        ad.setOnPaidEventListener(new InterstitialPaidListener(this));

        // Full screen callback
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            // Dismissal is reported as onAdCompleted.
            @Override
            public void onAdDismissedFullScreenContent() {
                onAdCompleted();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Passes the SDK's own error code and message through.
                onAdFailed(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                // The impression, not onAdShowedFullScreenContent, is what marks the show as
                // finished.
                notifyFinished();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // no-op
            }

            @Override
            public void onAdClicked() {
                // Clicks are reported as onAdOpened.
                onAdOpened();
            }
        });

        // Callbacks are set before show so the first events are not missed.
        ad.show(activity);
        // True only means show was called; the display outcome arrives later through the
        // callbacks.
        return true;
    }

    @Override
    public void clear() {
        // Drops only the reference; isEmpty reports true from then on.
        interstitial = null;
    }

    @Override
    public boolean isEmpty() {
        return interstitial == null;
    }

    @Override
    public void onPause() {
        // no-op
    }

    public InterstitialAdapter2(Object delegate, int flags) {
        super(delegate, flags);
    }
}
