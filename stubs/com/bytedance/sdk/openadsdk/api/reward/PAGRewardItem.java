// Stand-in for the Pangle SDK's PAGRewardItem (Pangle SDK, not served): the reward earned; the stand-in's placeholder grants zero.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
    public int getRewardAmount() {
        return 0;
    }
}
