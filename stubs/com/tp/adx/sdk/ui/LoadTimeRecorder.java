// Stand-in for the TradPlus ADX SDK's web page callbacks (TradPlus ADX SDK, not served): what the ADX web ad view reports about its page.
package com.tp.adx.sdk.ui;

public final class LoadTimeRecorder {
    private LoadTimeRecorder() {
    }

    public interface WebPageListener {
        /** A link in the ad was followed (the view itself does not navigate). */
        void onUrlLoading(String url);

        /** The ad's page has loaded. */
        void onPageLoaded();
    }
}
