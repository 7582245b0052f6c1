// Stand-in for the Pangle SDK's PAGNativeRequest (Pangle SDK, not served): a load request.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {}
