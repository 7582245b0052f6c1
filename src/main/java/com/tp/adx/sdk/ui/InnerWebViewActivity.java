/*
 * Shows a URL from the launching intent in a full-screen WebView. Back first steps through the
 * page history. After the first load and its redirects settle, it sends the open-ad event once.
 * The event needs the request id and pid from the intent; the payloadInfo read from the extras is
 * passed along with it.
 */
package com.tp.adx.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.adx.sdk.util.ResourceUtils;
import com.tradplus.ads.base.util.PrivacyDataInfo;

import java.lang.reflect.Method;

public class InnerWebViewActivity extends Activity {

    /**
     * Set on the first checkEvent call, so the event goes out at most once per activity, even when
     * later navigations bring the load count back to zero.
     */
    public boolean eventSent = false;
    public TPPayloadInfo payloadInfo;

    @Override
    public void onBackPressed() {
        InnerLog.v("onBackPressed");
        final WebView webView = findViewById(ResourceUtils.getViewIdByName(this, "tp_inner_activity_webview"));
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // Remove title bar
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(ResourceUtils.getLayoutIdByName(this, "tp_activity_inner_web_view"));
        String url = null;
        Intent intent = getIntent();
        String requestId = null;
        String pid = null;
        if (intent != null) {
            // If an extra cannot be read, for example when the serializable extra is not a
            // TPPayloadInfo, values read before the failure are kept and the rest stay null.
            try {
                url = intent.getStringExtra("inner_adx_url");
                requestId = intent.getStringExtra("inner_adx_request_id");
                pid = intent.getStringExtra("inner_adx_pid");
                payloadInfo = (TPPayloadInfo) intent.getSerializableExtra("inner_adx_tp");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Final copies let the anonymous WebViewClient below capture the ids.
        final String finalRequestId = requestId;
        final String finalPid = pid;

        InnerLog.v("onCreate url:" + url + " requestId:" + requestId + " pid:" + pid);

        if (url == null) {
            finish();
        }

        WebView webView = findViewById(ResourceUtils.getViewIdByName(this, "tp_inner_activity_webview"));
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The app cache setters are only called below API level 33; the limit is 1024 * 1024
        // bytes, that is 1 MiB, in the app's cache directory.
        if(Build.VERSION.SDK_INT < 33) {
            settings.setAppCacheEnabled(true);
            settings.setAppCacheMaxSize(1024 * 1024);
            settings.setAppCachePath(getCacheDir().getAbsolutePath());
        }
        settings.setAllowFileAccess(false);

        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        if (PrivacyDataInfo.getInstance().getOSVersion() >= 17) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        try {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (PrivacyDataInfo.getInstance().getOSVersion() >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (PrivacyDataInfo.getInstance().getOSVersion() >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // Called by reflection with false to hide the on-screen zoom buttons while
                // built-in zoom stays on; any exception is ignored and the default is kept.
                Method m = WebSettings.class.getDeclaredMethod("setDisplayZoomControls", new Class[]{boolean.class});
                m.setAccessible(true);
                m.invoke(settings, false);
            } catch (Exception ex) {
            }
        }

        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            // Counts overlapping navigations so that redirect chains do not end the load early.
            int loadCount = 0;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url1) {
                loadCount++;
                // The default result lets the WebView load the new URL itself, unlike
                // AdWebViewClient, which takes over every URL.
                return super.shouldOverrideUrlLoading(view, url1);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadCount = Math.max(loadCount, 1);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // For example: a page starts (count 1), a redirect triggers the override (2), the
                // first page finishes (1), the target starts (stays 1) and finishes (0), and only
                // then does checkEvent run.
                loadCount--;

                // As WebView's onPageFinished method may be called multiple times when redirecting.
                // We need to check the count so that onPageFinished is properly notified.
                if (loadCount == 0) {
                    checkEvent(finalRequestId, finalPid);
                }
            }

        });
    }

    private void checkEvent(String requestId, String pid) {
        if (eventSent) {
            return;
        }
        // The flag is set before the null check, so a missing request id or pid stops the event
        // for good in this activity.
        eventSent = true;
        if (requestId == null || pid == null) {
            return;
        }
        InnerSendEventMessage.sendOpenAd(getApplicationContext(), requestId, pid, 1, payloadInfo);
    }
}
