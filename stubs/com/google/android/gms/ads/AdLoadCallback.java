// Stand-in for Google Mobile Ads' AdLoadCallback (Google Mobile Ads, play-services-ads not served): load outcome of a full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
