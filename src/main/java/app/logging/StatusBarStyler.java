package app.logging;

import android.os.Build;
import android.view.View;
import android.view.Window;


import app.base.BaseActivity;

import np.NPFog;

import app.view.tree.OnApplyWindowInsetsListener;
import app.view.tree.SoftwareKeyboardControllerCompat;
import app.view.tree.ViewCompat;
import app.view.tree.ViewPropertyAnimatorCompat;
import app.view.tree.WindowCompat;
import app.view.tree.WindowInsetsControllerCompat;

import java.util.WeakHashMap;

public final class StatusBarStyler {

    /**
     * Draws the activity edge to edge, colors the bars and root, installs inset padding and sets
     * the icon contrast for both bars.
     */
    public static void setupSystemBars(
            BaseActivity activity,
            boolean isDarkStatusIcons,
            boolean isDarkNavIcons,
            int bgColor,
            boolean skipPadding,
            boolean withPadding,
            int defStyleAttr
    ) {
        // Bits 0x10 and 0x20 of the mask force the two padding flags back to false.
        if ((defStyleAttr & 0x10) != 0) skipPadding = false;
        if ((defStyleAttr & 0x20) != 0) withPadding = false;
        Window window = activity.getWindow();
        // Without this the window fits the system bars and never reports insets to the padding
        // listener.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            window.setNavigationBarContrastEnforced(false);
        }
        // Status bar color resource, also used for the navigation bar when padding is skipped.
        int barColorRes = NPFog.d(2145923126);
        window.setStatusBarColor(activity.getColor(barColorRes));
        // With no bottom padding, content runs under the navigation bar, so that bar takes the
        // status color instead of the background.
        if (skipPadding) {
            window.setNavigationBarColor(activity.getColor(barColorRes));
        } else {
            window.setNavigationBarColor(activity.getColor(bgColor));
        }
        window.getDecorView().setBackgroundColor(activity.getColor(bgColor));
        View root = activity.findViewById(android.R.id.content);
        // The arguments are passed crosswise: withPadding becomes applyTop and skipPadding becomes
        // skipBottom.
        OnApplyWindowInsetsListener padding = new PaddingInsetsListener(withPadding, skipPadding);
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        ViewCompat.d_2.l(root, padding);
        Window statusWindow = activity.getWindow();
        View statusDecorView = activity.getWindow().getDecorView();
        // The controller implementation is picked by API level. Each level needs its own way to
        // set light or dark bar icons.
        SoftwareKeyboardControllerCompat statusKeyboard = new SoftwareKeyboardControllerCompat(statusDecorView);
        (sdkInt >= 35 ? new WindowInsetsControllerCompat.Impl35(statusWindow, statusKeyboard)
                : sdkInt >= 30 ? new WindowInsetsControllerCompat.Impl30(statusWindow, statusKeyboard)
                : sdkInt >= 26 ? new WindowInsetsControllerCompat.Impl26(statusWindow, statusKeyboard)
                : new WindowInsetsControllerCompat.Impl23(statusWindow, statusKeyboard)).d(isDarkStatusIcons);
        Window navWindow = activity.getWindow();
        View navDecorView = activity.getWindow().getDecorView();
        SoftwareKeyboardControllerCompat navKeyboard = new SoftwareKeyboardControllerCompat(navDecorView);
        // The SDK level is read again here, but the same branches apply for the navigation bar
        // icons.
        int navSdkInt = Build.VERSION.SDK_INT;
        (navSdkInt >= 35 ? new WindowInsetsControllerCompat.Impl35(navWindow, navKeyboard)
                : navSdkInt >= 30 ? new WindowInsetsControllerCompat.Impl30(navWindow, navKeyboard)
                : navSdkInt >= 26 ? new WindowInsetsControllerCompat.Impl26(navWindow, navKeyboard)
                : new WindowInsetsControllerCompat.Impl23(navWindow, navKeyboard)).c(isDarkNavIcons);
    }
}
