/*
 * Decides for each touch event whether the view consumes it, based on horizontal travel since the
 * last press. The press position is kept in the view's own tag between events.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/** 记录按下位置，水平移动超过阈值（或没有按下位置）时返回 true 消费该事件。 */
public final class HorizontalSwipeTouchListener implements View.OnTouchListener {
    private static final float THRESHOLD_PX = 10f;

    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent e) {
        int action = e.getAction();
        if (action == android.view.MotionEvent.ACTION_DOWN) {
            // setTag replaces any other tag the view carries. Returning false lets the press go on
            // to the view's normal handling.
            v.setTag(e.getX());
            return false;
        }
        if (action == android.view.MotionEvent.ACTION_MOVE) {
            Object tag = v.getTag();
            Float downX = (tag instanceof Float) ? (float) tag : null;
            // With no recorded press, a move is consumed, while a release in the same case is not.
            if (downX == null) return true;
            float dx = e.getX() - downX;
            // Travel must be strictly more than 10 px in either direction. From a press at x=100,
            // a move to 111 returns true and a move to 110 returns false.
            return Math.abs(dx) > THRESHOLD_PX;
        }
        if (action == android.view.MotionEvent.ACTION_UP) {
            Object tag = v.getTag();
            Float downX = (tag instanceof Float) ? (float) tag : null;
            if (downX == null) return false;
            float dx = e.getX() - downX;
            return Math.abs(dx) > THRESHOLD_PX;
        }
        // Cancel and all other actions pass through unconsumed. The tag is not cleared, so the old
        // press position stays until the next ACTION_DOWN.
        return false;
    }
}
