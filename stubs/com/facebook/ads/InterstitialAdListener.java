// Stand-in for Meta Audience Network's InterstitialAdListener (Meta Audience Network, not served): adds display and dismiss callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
