// Stand-in for Google Mobile Ads' LoadAdError (Google Mobile Ads, play-services-ads not served): why an ad failed to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Code 3 (no fill) in the SDK's own domain. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
