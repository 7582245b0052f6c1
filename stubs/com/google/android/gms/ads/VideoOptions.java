// Stand-in for Google Mobile Ads' VideoOptions (Google Mobile Ads, play-services-ads not served): video settings (the placeholder ads have no video).
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {
    }

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
