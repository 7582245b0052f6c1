/*
 * Gives a registered touch listener the first look at every touch event, and passes the events it
 * declines to the normal FrameLayout dispatch and on to the children. If the listener takes over a
 * gesture that the children were already receiving, they get a cancel event so they drop it.
 */
package app.floating;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

/**
 * FrameLayout subclass that routes touch events through a custom listener
 * before passing them to the normal dispatch.
 */
public final class TouchInterceptLayout extends FrameLayout {
    public View.OnTouchListener touchListener;
    /**
     * Set when the listener declines an ACTION_DOWN and the event goes to the children. Cleared
     * once the children have been sent a cancel.
     */
    public boolean intercepting;

    public TouchInterceptLayout(Context context) {
        super(context);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Stored here and not passed to the superclass, so the listener is only consulted from
        // dispatchTouchEvent, ahead of the children.
        this.touchListener = listener;
    }

    @Override
    public final boolean dispatchTouchEvent(@NotNull MotionEvent event) {
        View.OnTouchListener listener = this.touchListener;
        if (listener != null && listener.onTouch(this, event)) {
            if (this.intercepting) {
                // Sends a copy whose action is changed to cancel, so the original event reaches
                // the listener's caller unchanged. The copy is recycled right after dispatch.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                this.intercepting = false;
            }
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.intercepting = true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    @NotNull
    public final FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new FrameLayout.LayoutParams(-2, -2);
    }
}
