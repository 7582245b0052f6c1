// Stand-in for Google Mobile Ads' AdRequest (Google Mobile Ads, play-services-ads not served): an ad request, built with AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
