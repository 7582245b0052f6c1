// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (Google Mobile Ads, play-services-ads not served): load outcome of a rewarded ad.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
