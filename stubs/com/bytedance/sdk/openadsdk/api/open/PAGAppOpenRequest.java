// Stand-in for the Pangle SDK's PAGAppOpenRequest (Pangle SDK, not served): a load request.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
    private int timeout;

    /** Load timeout in milliseconds; the stand-in answers well within it. */
    public void setTimeout(int timeoutMs) {
        this.timeout = timeoutMs;
    }
}
