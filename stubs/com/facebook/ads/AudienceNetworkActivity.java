// Stand-in for Meta Audience Network's AudienceNetworkActivity (Meta Audience Network, not served): the SDK's ad activity (the stand-in shows its ads as overlays, not here).
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
