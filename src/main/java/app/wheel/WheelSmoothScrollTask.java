/*
 * Each run moves totalScrollY by a tenth of the distance still left, truncated but at least one
 * pixel, and sends message 1000, so the motion slows near its goal; once one pixel or less remains
 * it cancels the wheel's task and sends message 3000. With offset 50 the steps are 5, 4, 4, 3, …
 */
package app.wheel;

import com.obvavo.contact.elbelio.views.wheel.WheelView;

import java.util.TimerTask;

public final class WheelSmoothScrollTask extends TimerTask {
    public WheelSmoothScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.offset = offset;
        realTotalOffset = Integer.MAX_VALUE;
        realOffset = 0;
    }

    public final WheelView wheelView;
    public final int offset;

    public int realTotalOffset;
    public int realOffset;

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;

        }
        // 把要滚动的范围细分成10步
        realOffset = (int) ((float) realTotalOffset * 0.1F);

        // A remaining distance under 10 in size gives a zero tenth, so the step is forced to one
        // pixel in its direction.
        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }
        // 剩余距离不超过1时停止滚动
        if (Math.abs(realTotalOffset) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + realOffset);

            // 非循环模式下,越界时撤回本次偏移并停止滚动
            if (!wheelView.loop) {
                float top = -wheelView.getInitPosition() * wheelView.getItemHeight();
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * wheelView.getItemHeight();
                // A step that reaches either edge, even exactly, is undone and ends the scroll
                // with the rest of the distance unscrolled.
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - realOffset);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            realTotalOffset = realTotalOffset - realOffset;
        }
    }
}
