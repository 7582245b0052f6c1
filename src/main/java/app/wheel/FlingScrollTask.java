/*
 * Each run is one fling step: it subtracts speed/100 from totalScrollY, cuts speed by 20 toward
 * zero and sends message 1000; once speed is within 20 of zero it cancels the wheel's task and
 * sends message 2000. Velocity 3500 is clamped to 2000 on the first run, giving steps of 20, 19, …
 * pixels and a stop on run 100.
 */
package app.wheel;

import com.obvavo.contact.elbelio.views.wheel.WheelView;

import java.util.TimerTask;

public final class FlingScrollTask extends TimerTask {
    public FlingScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.velocity = velocity;
        speed = Integer.MAX_VALUE;
    }

    public final WheelView wheelView;
    public final float velocity;

    public float speed;

    @Override
    public final void run() {
        if (speed == Integer.MAX_VALUE) {
            if (Math.abs(velocity) > 2000F) {
                speed = ((velocity > 0.0F) ? 2000F : -2000F);
            } else {
                speed = velocity;
            }
        }

        if (Math.abs(speed) >= 0.0F && Math.abs(speed) <= 20F) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Truncates toward zero, so a speed between 20 and 100 decays without moving the wheel.
        int i = (int) (speed / 100.0F);

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - i);

        // 非循环模式下,滚动越界时反弹
        if (!wheelView.loop) {
            float itemHeight = wheelView.getItemHeight();
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            double margin = itemHeight * 0.25;

            // Within a quarter item of an edge, that edge becomes the position before this step,
            // so the checks below undo the step; otherwise going past an edge is clamped to it.
            if (wheelView.getTotalScrollY() - margin < top) {
                top = wheelView.getTotalScrollY() + i;
            } else if (wheelView.getTotalScrollY() + margin > bottom) {
                bottom = wheelView.getTotalScrollY() + i;
            }

            // Setting ±40 leaves 20 after the decay below, which ends the fling on the next run.
            if (wheelView.getTotalScrollY() <= top) {
                speed = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                speed = -40F;
            }
        }
        if (speed < 0.0F) {
            speed = speed + 20F;
        } else {
            speed = speed - 20F;
        }
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
