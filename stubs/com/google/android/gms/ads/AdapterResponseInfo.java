// Stand-in for Google Mobile Ads' AdapterResponseInfo (Google Mobile Ads, play-services-ads not served): which ad source filled a request (none named for a placeholder).
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdSourceId() {
        return "";
    }
}
