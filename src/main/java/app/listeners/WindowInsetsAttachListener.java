package app.listeners;

import android.os.Build;
import android.view.View;
import android.view.Window;

import app.view.tree.WindowDecorViewHolder;
import app.view.tree.WindowInsetsControllerWrapper;

/**
 * Hides the system bars once the view is attached, when the window controller can act on it.
 */
public final class WindowInsetsAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final Window window;

    public WindowInsetsAttachListener(View view, Window window) {
        this.view = view;
        this.window = window;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        WindowInsetsControllerWrapper.Impl controller;
        // Removing itself first makes this run once, even if the view is attached again later.
        this.view.removeOnAttachStateChangeListener(this);
        Window window = this.window;
        WindowDecorViewHolder windowDecorViewHolder = new WindowDecorViewHolder(window.getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        // The controller is chosen by API level: 35, 30, 26, then older.
        if (sdk >= 35) {
            controller = new WindowInsetsControllerWrapper.Api35Impl(window, windowDecorViewHolder);
        } else if (sdk >= 30) {
            controller = new WindowInsetsControllerWrapper.Api30Impl(window, windowDecorViewHolder);
        } else if (sdk >= 26) {
            controller = new WindowInsetsControllerWrapper.Api26Impl(window, windowDecorViewHolder);
        } else {
            controller = new WindowInsetsControllerWrapper.LegacyImpl(window, windowDecorViewHolder);
        }
        controller.hide(1);
        controller.hide(2);
        // Applied after both hide calls.
        controller.applyBarsBehavior();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
