// Stand-in for a minified class of the AppLovin SDK (impl.a8_2) (AppLovin SDK, not served): R8 outline loading a URL (or javascript:) into a web view.
package com.applovin.impl;

import android.webkit.WebView;

public class a8_2 {
    public static void d(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
