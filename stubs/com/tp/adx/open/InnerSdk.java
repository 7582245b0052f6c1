// Stand-in for the TradPlus ADX SDK's InnerSdk (TradPlus ADX SDK, not served): SDK-wide settings.
package com.tp.adx.open;

public class InnerSdk {
    /** Landing pages open in the SDK's own web view unless the app asked otherwise; the stand-in keeps that default. */
    public static boolean isJumpWebViewOutSide() {
        return false;
    }
}
