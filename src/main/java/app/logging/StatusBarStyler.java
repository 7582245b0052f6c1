/*
 * Makes an activity draw edge to edge and styles its system bars. It sets the bar colors and the
 * decor background, attaches a PaddingInsetsListener to the content view, and picks light or dark
 * icons. Bits in defStyleAttr can switch off either padding flag first. Colors are passed as
 * resource ids and resolved through the activity.
 */
package app.logging;

import android.os.Build;
import android.view.View;
import android.view.Window;


import app.base.BaseActivity;

import np.NPFog;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;


public final class StatusBarStyler {

    public static void setupSystemBars(
            BaseActivity activity,
            boolean isDarkStatusIcons,
            boolean isDarkNavIcons,
            int bgColor,
            boolean skipPadding,
            boolean withPadding,
            int defStyleAttr
    ) {
        // Bits 0x10 and 0x20 clear skipPadding and withPadding. Example: 0x30 clears both, so the
        // nav bar takes bgColor and the content gets nav-bar bottom padding.
        if ((defStyleAttr & 0x10) != 0) skipPadding = false;
        if ((defStyleAttr & 0x20) != 0) withPadding = false;
        Window window = activity.getWindow();
        // Content draws behind the bars from here on, which is why the insets listener must supply
        // the padding.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            // From API 29, this removes the system scrim the OS may lay over the nav bar, so the
            // chosen color shows as set.
            window.setNavigationBarContrastEnforced(false);
        }
        // The same color resource colors the status bar and, when skipPadding is set, the
        // navigation bar.
        int barColorRes = NPFog.d(2145923126);
        window.setStatusBarColor(activity.getColor(barColorRes));
        if (skipPadding) {
            window.setNavigationBarColor(activity.getColor(barColorRes));
        } else {
            window.setNavigationBarColor(activity.getColor(bgColor));
        }
        // The decor background shows through wherever the content does not cover it, for example
        // behind the padded bottom area.
        window.getDecorView().setBackgroundColor(activity.getColor(bgColor));
        View root = activity.findViewById(android.R.id.content);
        // withPadding maps to the listener's keyboard flag and skipPadding to its
        // no-bottom-padding flag.
        OnApplyWindowInsetsListener padding = new PaddingInsetsListener(withPadding, skipPadding);
        ViewCompat.setOnApplyWindowInsetsListener(root, padding);
        Window statusWindow = activity.getWindow();
        View statusDecorView = activity.getWindow().getDecorView();
        // WindowInsetsControllerCompat picks its implementation by API level; each level needs its
        // own way to set light or dark bar icons.
        new WindowInsetsControllerCompat(statusWindow, statusDecorView).setAppearanceLightStatusBars(isDarkStatusIcons);
        Window navWindow = activity.getWindow();
        View navDecorView = activity.getWindow().getDecorView();
        // Passing true asks for a light bar appearance, which means dark navigation icons.
        new WindowInsetsControllerCompat(navWindow, navDecorView).setAppearanceLightNavigationBars(isDarkNavIcons);
    }
}
