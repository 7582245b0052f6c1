/*
 * Handles the lookup entry of the expanded floating window. It logs "lookup" under
 * float_expand_click, opens SplashActivity with the destination extra "window_search", and then
 * dismisses the window.
 */
package app.callhelper;


import analytics.AnalyticsLogger;
import android.content.Intent;
import android.view.View;

import app.floating.FloatingWindow;
import app.floating.GenericViewBinder;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

// 查找按钮点击处理器
public final class LookupClickHandler implements GenericViewBinder {
    @Override
    public final void bindTyped(FloatingWindow floatingWindow, View view) {
        AnalyticsLogger.logEvent("float_expand_click", "lookup");

        Intent intent = new Intent(MyApp.getInstance(), (Class<?>) SplashActivity.class);

        intent.putExtra("jCWDFWmX8lPCtqQ4", "window_search");
        intent.addFlags(872448000);
        floatingWindow.startActivity(intent);
        floatingWindow.dismiss();
    }
}
