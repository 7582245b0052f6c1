/*
 * Handles the dial entry of the expanded floating window. It logs "dial" under float_expand_click,
 * opens SplashActivity with the destination extra set to "window_dial", and then dismisses the
 * window.
 */
package app.callhelper;


import analytics.AnalyticsLogger;
import android.content.Intent;
import android.view.View;

import app.floating.FloatingWindow;
import app.floating.GenericViewBinder;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

// 拨号按钮点击处理器
public final class DialClickHandler implements GenericViewBinder {
    // 拨号按钮点击事件
    @Override
    public final void bindTyped(FloatingWindow floatingWindow, View view) {
        // 记录 拨号界面的点击事件
        AnalyticsLogger.logEvent("float_expand_click", "dial");

        Intent intent = new Intent(MyApp.getInstance(), (Class<?>) SplashActivity.class);

        // The home, lookup and theme handlers use this same extra key; only the value differs per
        // button.
        intent.putExtra("jCWDFWmX8lPCtqQ4", "window_dial");
        intent.addFlags(872448000);
        floatingWindow.startActivity(intent);
        floatingWindow.dismiss();
    }
}
