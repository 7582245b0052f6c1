/*
 * Starts a fling on the wheel from a gesture's vertical velocity; horizontal velocity is ignored.
 */
package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obvavo.contact.elbelio.views.wheel.WheelView;

import java.util.concurrent.TimeUnit;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public final WheelView wheelView;

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        // Cancelling first leaves one task driving the wheel; the new one runs at once, then every
        // 5 ms.
        wheelView.cancelFuture();
        wheelView.future = wheelView.executor.scheduleWithFixedDelay(new FlingScrollTask(wheelView, vy), 0L, 5L, TimeUnit.MILLISECONDS);
        return true;
    }

}
