// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (Google Mobile Ads, play-services-ads not served): told the reward of a watched rewarded ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
