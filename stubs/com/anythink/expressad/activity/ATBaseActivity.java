// Stand-in for the AnyThink SDK's ATBaseActivity (TopOn/AnyThink SDK, not served): base of the SDK's full-screen ad activities.
package com.anythink.expressad.activity;

import android.app.Activity;

public class ATBaseActivity extends Activity {
}
