// Stand-in for Google Mobile Ads' AdActivity (Google Mobile Ads, play-services-ads not served): the SDK's ad activity (the stand-in shows its ads as overlays, not here).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
