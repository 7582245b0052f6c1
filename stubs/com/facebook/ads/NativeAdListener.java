// Stand-in for Meta Audience Network's NativeAdListener (Meta Audience Network, not served): adds the media-downloaded callback.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
