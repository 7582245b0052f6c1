/*
 * Handles the home entry of the expanded floating window. It logs "home" under float_expand_click,
 * opens SplashActivity with the destination extra "window_phone", and then dismisses the window.
 */
package app.callhelper;


import analytics.AnalyticsLogger;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.floating.FloatingWindow;
import app.floating.GenericViewBinder;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

// 首页按钮点击处理器
public final class HomeClickHandler implements GenericViewBinder {
    // 首页按钮点击事件
    @Override
    public final void bindTyped(FloatingWindow floatingWindow, View view) {
        // The bound view must be an AppCompatImageView; any other type throws ClassCastException
        // here, before the event is logged or the activity starts.
        AppCompatImageView appCompatImageView = (AppCompatImageView) view;
        // 记录首页按钮点击事件
        AnalyticsLogger.logEvent("float_expand_click", "home");

        Intent intent = new Intent(MyApp.getInstance(), (Class<?>) SplashActivity.class);

        intent.putExtra("jCWDFWmX8lPCtqQ4", "window_phone");
        intent.addFlags(872448000);
        floatingWindow.startActivity(intent);
        floatingWindow.dismiss();
    }
}
