// Stand-in for the TradPlus ADX SDK's JumpUtils (TradPlus ADX SDK, not served): the ad network's privacy page link.
package com.tp.adx.sdk.util;

import android.content.Context;

public class JumpUtils {
    /** The stand-in network has no privacy page of its own, so the link is empty. */
    public static String getJumpPrivacyUrl(Context context) {
        return "";
    }
}
