// Stand-in for the TradPlus ADX SDK's web ad view (TradPlus ADX SDK, not served): a frame holding the ad's WebView, which its WebViewClient hides while a page loads and shows when it has loaded.
package com.tp.adx.sdk.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public final WebView webView;
    public LoadTimeRecorder.WebPageListener webPageListener;
    /** Set once the first page has finished loading, so listeners hear onPageLoaded only once. */
    public boolean pageLoaded;

    public AdContainerView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        webView.setVisibility(View.INVISIBLE);
    }

    public void show() {
        webView.setVisibility(View.VISIBLE);
    }

    /** Scales the page to the view's width. */
    public void setWebViewScaleJS() {
        webView.evaluateJavascript("document.body.style.zoom = window.innerWidth / document.body.scrollWidth;", null);
    }
}
