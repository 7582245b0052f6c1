// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (Google Mobile Ads, play-services-ads not served): load outcome of an interstitial.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
