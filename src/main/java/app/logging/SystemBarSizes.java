/*
 * Measures the navigation and status bar heights and applies them as the layout height of spacer
 * views. From API 30, the heights come from the current window insets, ignoring visibility.
 * Earlier versions read the framework's dimen resources by name.
 */
package app.logging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;


import com.applovin.impl.i9_2;
import com.applovin.impl.j9_2;

import org.jetbrains.annotations.NotNull;

public final class SystemBarSizes {
    @SuppressLint("InternalInsetResource")
    public static final int getNavigationBarHeight(@NotNull Context context) {
        int navBarHeight = 0;
        // Uses the bottom edge of the insets for the type mask that j9_2.a() returns, read from
        // the current window metrics.
        if (Build.VERSION.SDK_INT >= 30) {
            navBarHeight = (InsetsCompatApi30.getInsetsIgnoringVisibility(
                    InsetsApi30Helper.getWindowInsets(j9_2.d(context.getSystemService(WindowManager.class))),
                    j9_2.a())).bottom;
        } else {
            // A missing framework resource leaves the height at 0.
            int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resId > 0) {
                navBarHeight = context.getResources().getDimensionPixelSize(resId);
            }
        }
        // A height of 0 is reported as 1, so callers never get 0; for example, a missing resource
        // gives a 1px height.
        return navBarHeight == 0 ? 1 : navBarHeight;
    }

    /**
     * The view must already have LayoutParams, for example from being inflated in a parent; they
     * are changed in place and then reapplied so a layout pass follows.
     */
    public static final void applyNavigationBarHeight(View view) {
        int height = getNavigationBarHeight(view.getContext());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Unlike the navigation bar height, this has no 1px floor, so it can set a height of 0.
     */
    public static final void applyStatusBarHeight(View view) {
        Context context = view.getContext();
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= 30) {
            // Uses the top edge of the insets for the type mask that i9_2.a() returns.
            statusBarHeight = (InsetsCompatApi30.getInsetsIgnoringVisibility(
                    InsetsApi30Helper.getWindowInsets(j9_2.d(context.getSystemService(WindowManager.class))),
                    i9_2.a())).top;
        } else {
            int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resId);
            }
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
    }
}
