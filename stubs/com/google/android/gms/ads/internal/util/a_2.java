// Stand-in for a minified class of Google Mobile Ads (ads.internal.util.a_2) (Google Mobile Ads, play-services-ads not served): an AudioFocusRequest build outline.
package com.google.android.gms.ads.internal.util;

import android.media.AudioFocusRequest;

public class a_2 {
    public static AudioFocusRequest d(AudioFocusRequest.Builder builder) {
        return builder.build();
    }
}
