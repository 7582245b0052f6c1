// Stand-in for Google Mobile Ads' InterstitialAd (Google Mobile Ads, play-services-ads not served): loads a placeholder interstitial asynchronously and shows it over the activity.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.AdStandIns;

public class InterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback contentCallback;
    private boolean shown;

    /** An empty ad unit id gets no fill; any other gets a placeholder ad. */
    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(LoadAdError.noFill());
                } else {
                    callback.onAdLoaded(new InterstitialAd());
                }
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        // The placeholder ads earn nothing, so there are no paid events to report.
    }

    /** An ad shows once; a second show, or one without an activity to cover, fails. */
    public void show(Activity activity) {
        Object overlay = shown ? null : AdStandIns.showFullScreen(activity, new Runnable() {
            @Override
            public void run() {
                if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
            }
        });
        if (overlay != null) shown = true;
        if (contentCallback == null) return;
        if (overlay == null) {
            contentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad can not be shown.", "com.google.android.gms.ads"));
            return;
        }
        contentCallback.onAdShowedFullScreenContent();
        contentCallback.onAdImpression();
    }
}
