// Stand-in for the Pangle SDK's PAGRewardedRequest (Pangle SDK, not served): a load request.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {}
