// Stand-in for the TradPlus ADX SDK's TPInnerAdListener (TradPlus ADX SDK, not served): ADX ad callbacks, all optional.
package com.tp.adx.open;

public abstract class TPInnerAdListener {
    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
