/*
 * Drives one dialpad key through a touch gesture. On down it types the key into the search field,
 * gives haptic feedback, marks the key pressed and, if enabled, schedules a LongPressRunnable.
 * Moving off the key, lifting or cancelling releases the key and cancels the pending long press.
 * Because the digit is inserted on touch down, the long-press actions delete it again.
 */
package app.callbacks;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.helpers2.EditTextUtils;
import app.ui.binding.SearchScreenBinding;
import kotlin.math.MathKt;

public final class KeyTouchListener implements View.OnTouchListener {
    public final DialpadFragment fragment;
    public final char key;
    public final View keyView;
    public final boolean longPressEnabled;

    public KeyTouchListener(DialpadFragment fragment, char key, View keyView, boolean longPressEnabled) {
        this.fragment = fragment;
        this.key = key;
        this.keyView = keyView;
        this.longPressEnabled = longPressEnabled;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        View keyView = this.keyView;
        DialpadFragment dialpadFragment = this.fragment;
        char key = this.key;
        boolean longPressEnabled = this.longPressEnabled;
        // Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Up and cancel
        // both fall through to the shared release below.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Moving the finger off the key releases it
                    boolean contains;
                    // NaN raw coordinates count as outside the key, so the key is released.
                    if (!Float.isNaN(motionEvent.getRawX()) && !Float.isNaN(motionEvent.getRawY())) {
                        Rect rect = new Rect();
                        keyView.getGlobalVisibleRect(rect);
                        contains = rect.contains(MathKt.roundToInt(motionEvent.getRawX()), MathKt.roundToInt(motionEvent.getRawY()));
                    } else {
                        contains = false;
                    }
                    if (!contains) {
                        // This runs again on every move event while the finger stays outside the
                        // key.
                        dialpadFragment.releaseKey(key);
                        if (longPressEnabled) {
                            dialpadFragment.handler.removeCallbacksAndMessages(null);
                            return false;
                        }
                    }
                    return false;
                }
                if (action != 3) {
                    return false;
                }
            }
            dialpadFragment.releaseKey(key);
            if (longPressEnabled) {
                dialpadFragment.handler.removeCallbacksAndMessages(null);
            }
        } else {
            EditTextUtils.insertChar(((SearchScreenBinding) dialpadFragment.getBinding()).searchEditText, key);
            keyView.performHapticFeedback(1, 2);
            dialpadFragment.pressKey(key);
            if (longPressEnabled) {
                Handler handler = dialpadFragment.handler;
                // Clearing first leaves at most one long press pending, even when keys are pressed
                // in quick succession; it removes every callback on this handler, not only this
                // key's.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new LongPressRunnable(dialpadFragment, keyView, key), dialpadFragment.longPressTimeout);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
