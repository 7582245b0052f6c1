// Stand-in for Google Mobile Ads' internal zzv (Google Mobile Ads, play-services-ads not served): the SDK's clock, handed on to play-services-basement's DefaultClock.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public class zzv {
    public static Clock zzD() {
        return DefaultClock.getInstance();
    }
}
