// Stand-in for the Pangle SDK's PAGBannerRequest (Pangle SDK, not served): a load request.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    private final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }

    public PAGBannerSize getSize() {
        return size;
    }
}
