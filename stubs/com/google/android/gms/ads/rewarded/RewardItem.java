// Stand-in for Google Mobile Ads' RewardItem (Google Mobile Ads, play-services-ads not served): the reward earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
