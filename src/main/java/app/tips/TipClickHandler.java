package app.tips;

import android.content.Intent;
import android.view.View;

import app.floating.FloatingWindow;
import app.floating.GenericViewBinder;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

/** Tap on the status line of the desktop window's tip menu: opens the app and closes the menu. */
public final class TipClickHandler implements GenericViewBinder {
    @Override
    public final void bindTyped(FloatingWindow floatingWindow, View view) {
        Intent intent = new Intent(MyApp.getInstance(), (Class<?>) SplashActivity.class);
        // The same flags as the other buttons of the menu.
        intent.addFlags(872448000);
        floatingWindow.startActivity(intent);
        floatingWindow.dismiss();
    }
}
