// Stand-in for the Pangle SDK's TTAdActivity (Pangle SDK, not served): the SDK's ad activity (the stand-in shows its ads as overlays, not here).
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

public class TTAdActivity extends Activity {
}
