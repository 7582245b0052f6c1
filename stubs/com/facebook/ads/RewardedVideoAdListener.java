// Stand-in for Meta Audience Network's RewardedVideoAdListener (Meta Audience Network, not served): adds completion and close callbacks.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
