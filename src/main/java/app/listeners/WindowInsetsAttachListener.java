/*
 * Waits for a view to attach and then hides the system bars once on the given window, through a
 * WindowInsetsControllerCompat bound to the window's decor view.
 */
package app.listeners;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowInsetsAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final Window window;

    public WindowInsetsAttachListener(View view, Window window) {
        this.view = view;
        this.window = window;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // The listener removes itself first so this runs only on the first attach; later
        // reattachments of the view leave the bar state alone.
        this.view.removeOnAttachStateChangeListener(this);
        Window window = this.window;
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.hide(1);
        controller.hide(2);
        // Applied after both hide calls: a swipe shows the bars for a moment.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
