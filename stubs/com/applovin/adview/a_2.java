// Stand-in for a minified class of the AppLovin SDK (adview.a_2) (AppLovin SDK, not served): R8 outline of the typed (API 33) lookup of the app's notification payload extra.
package com.applovin.adview;

import android.content.Intent;
import android.os.Parcelable;

public class a_2 {
    /** The parcelable under "WJM0CdY7Kh" (the key the caller's pre-33 branch reads). */
    public static Object c(Intent intent) {
        return intent.getParcelableExtra("WJM0CdY7Kh", Parcelable.class);
    }
}
