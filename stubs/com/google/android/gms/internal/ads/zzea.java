// Stand-in for Google Mobile Ads' internal logger zzea (Google Mobile Ads, play-services-ads not served): warnings to logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzea {
    public static void zzf(String tag, String message) {
        Log.w(tag, message);
    }
}
