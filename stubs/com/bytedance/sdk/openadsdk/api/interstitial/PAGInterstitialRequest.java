// Stand-in for the Pangle SDK's PAGInterstitialRequest (Pangle SDK, not served): a load request.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {}
