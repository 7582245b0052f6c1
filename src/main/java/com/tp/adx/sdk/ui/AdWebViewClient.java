/*
 * Intercepts every in-page navigation, passing the URL to the container's listener instead of
 * loading it, and keeps the container hidden while a page loads. When loading finishes it applies
 * the container's scale script, shows it again and reports page-loaded to the listener once.
 */
package com.tp.adx.sdk.ui;

import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {

    public final AdContainerView container;
    /**
     * Raised to at least 1 on start and lowered on finish. For example, start gives 1 and finish
     * gives 0, which notifies; a further finish without a start gives -1 and skips.
     */
    public int loadCount = 0;

    public AdWebViewClient(AdContainerView container) {
        this.container = container;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true keeps the app process alive after the renderer dies.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LoadTimeRecorder.WebPageListener webPageListener = container.webPageListener;
        if (webPageListener != null) {
            webPageListener.onUrlLoading(url);
        }
        // True cancels the WebView's own load of the URL.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loadCount = Math.max(loadCount, 1);
        container.hide();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadCount--;

        // As WebView's onPageFinished method may be called multiple times when redirecting.
        // We need to check the count so that onPageFinished is properly notified.
        if (loadCount == 0) {
            if (!container.pageLoaded) {
                container.pageLoaded = true;
                LoadTimeRecorder.WebPageListener webPageListener = container.webPageListener;
                if (webPageListener != null) {
                    webPageListener.onPageLoaded();
                }
            }
        }
        // Runs on every finish, even when the count is not zero.
        container.setWebViewScaleJS();
        container.show();
    }
}
