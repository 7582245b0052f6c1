/*
 * Draws a picker whose position is initPosition plus totalScrollY, a pixel offset in which each
 * itemHeight moves one item. Drags change totalScrollY directly on the main thread. After a
 * release, timed scroll work runs on the single-thread executor as the one stored future, and
 * messages to the main-looper handler trigger redraws or, when a fling ends, a snap. setAdapter,
 * setCurrentItem, a touch down and each snap cancel the stored future first. getCurrentItem rounds
 * the offset to the nearest row and then wraps it or clamps it to the item range.
 */
package com.obvavo.contact.elbelio.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import adapter.WheelAdapter;

import app.wheel.WheelFlingListener;
import app.wheel.WheelSmoothScrollTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical picker wheel: the adapter's items in rows, the middle row is the current item. Drags
 * move the rows, flings run {@link app.wheel.FlingScrollTask} and a released wheel snaps to the
 * nearest row through {@link WheelSmoothScrollTask}; both tasks talk back through
 * {@link #getHandler()} (1000 redraw, 2000 fling over, 3000 snap over).
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, NONE
    }

    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_FLING_FINISHED = 2000;
    private static final int MSG_SNAP_FINISHED = 3000;

    /** Whether the rows wrap around from the last item to the first. */
    public boolean loop = true;

    /**
     * A single thread, so scheduled fling and snap steps never run at the same time.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /** The running fling or snap, if any. */
    public ScheduledFuture<?> future;

    /**
     * Bound to the main looper, so invalidate runs on the UI thread whichever thread sends the
     * message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A finished fling is followed by a snap to the nearest row; every other code,
            // including the snap-finished one, only redraws.
            if (msg.what == MSG_FLING_FINISHED) {
                smoothScroll();
            } else {
                invalidate();
            }
        }
    };

    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private DividerType dividerType = DividerType.FILL;
    private int itemsVisible = 5;
    private float itemHeight;
    private int initPosition;
    /**
     * Offset from the row at initPosition; positive values move toward later items. It is volatile
     * so that a write from another thread through setTotalScrollY is seen by onDraw.
     */
    private volatile float totalScrollY;
    /**
     * Raw Y of the previous event, used for per-move drag deltas.
     */
    private float lastY;
    /**
     * Raw Y at touch down; a release that stays within a quarter row of it counts as a tap.
     */
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity makes the text sizes follow the user's font scale.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(16 * density);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setTextSize(18 * density);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        // The divider is one dp thick.
        paintDivider.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        // Row height is 2.2 times the centre text size: 18sp at scaledDensity 3 gives 54px text
        // and 118.8px rows.
        itemHeight = paintCenter.getTextSize() * 2.2F;
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        // A finger held still does not become a long press, which would stop the detector from
        // reporting later scrolls and flings.
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        cancelFuture();
        this.adapter = adapter;
        // A new adapter always starts at item 0 with no offset.
        initPosition = 0;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: itemHeight 50, initPosition 2, totalScrollY -130 gives round(-2.6) = -3 and
        // index -1. With loop and 5 items this becomes 4; without loop it clamps to 0.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (loop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public void setCurrentItem(int currentItem) {
        cancelFuture();
        // The index is stored as given; getCurrentItem and onDraw wrap it or, without loop, clamp
        // it or skip rows outside the range.
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    /** Rows shown at once; an even count is raised to the next odd one so a row sits in the middle. */
    public void setItemsVisibleCount(int count) {
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        // Measured height depends on itemsVisible, so a new layout pass is needed.
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.size();
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) interrupts a step that is already running.
            future.cancel(true);
            future = null;
        }
    }

    /** Snaps the rows to the nearest item. */
    private void smoothScroll() {
        cancelFuture();
        // Offset within the current row, made positive for negative totals: with itemHeight 50,
        // -70 gives 30 and 60 gives 10.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // The snap goes to whichever boundary is closer: an offset of 30 (over half of 50) steps
        // +20 to -50, and an offset of 10 steps -10 to 50. The cast drops fractions.
        int step = (int) (offset > itemHeight / 2 ? itemHeight - offset : -offset);
        future = executor.scheduleWithFixedDelay(new WheelSmoothScrollTask(this, step), 0L, 10L, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is the visible rows: 5 rows of 118.8px ask for 594px. resolveSize keeps
        // an exact height and caps the value at an at-most height.
        int height = (int) (itemHeight * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2F;
        float centerX = getWidth() / 2F;
        if (count > 0) {
            // Splits the offset into whole rows and a remainder in [0, itemHeight): with -70 and
            // 50 this gives change -2 and rest 30, so row initPosition-2 is drawn 30px above the
            // centre.
            int change = (int) Math.floor(totalScrollY / itemHeight);
            float rest = totalScrollY - change * itemHeight;
            // One extra row on each side covers rows that are partly scrolled in at the edges: 5
            // visible rows draw k from -3 to 3.
            int half = itemsVisible / 2 + 1;
            for (int k = -half; k <= half; k++) {
                int index = initPosition + change + k;
                if (loop) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float rowCenter = centerY + k * itemHeight - rest;
                // Only the row whose centre lies within half a row of the middle gets the centre
                // paint.
                Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
                Object item = adapter.getItem(index);
                // Ascent is negative, so this shifts the baseline to centre the glyphs vertically
                // on rowCenter.
                float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(item == null ? "" : item.toString(), centerX, baseline, paint);
            }
        }
        if (dividerType != DividerType.NONE) {
            float left = 0;
            float right = getWidth();
            if (dividerType == DividerType.WRAP && count > 0) {
                Object item = adapter.getItem(getCurrentItem());
                // WRAP spans the current text plus half a row on each side: 100px of text and
                // itemHeight 50 give 75px each way from the centre, clipped to the view.
                float half = paintCenter.measureText(item == null ? "" : item.toString()) / 2 + itemHeight / 2;
                left = Math.max(0, centerX - half);
                right = Math.min(getWidth(), centerX + half);
            }
            // The two lines sit half a row above and below the centre and frame the middle row.
            canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, paintDivider);
            canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, paintDivider);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first. A true result at release leaves the wheel to the
        // fling listener and skips the snap below.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                downY = lastY;
                // Stops a scrolling parent from taking over vertical drags on the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, which moves toward later items.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    // Without loop, a drag may pass the first or last item by a quarter row: for
                    // initPosition 0, itemHeight 40 and 5 items, the range is -10 to 170.
                    float top = -initPosition * itemHeight - itemHeight * 0.25F;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight + itemHeight * 0.25F;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            // Covers release, cancel and any other action.
            default:
                if (!fling) {
                    if (Math.abs(event.getRawY() - downY) < itemHeight / 4) {
                        // A tap moves the tapped row into the middle.
                        int rows = (int) Math.floor((event.getY() - getHeight() / 2F + itemHeight / 2) / itemHeight);
                        // Example: height 200 and itemHeight 40 with a tap at y=150 gives
                        // floor(1.75) = 1 row forward; a tap at y=70 gives floor(-0.25) = -1.
                        totalScrollY += rows * itemHeight;
                        if (!loop) {
                            // A tap is clamped exactly to the first and last item, with no
                            // quarter-row overshoot.
                            totalScrollY = Math.max(-initPosition * itemHeight,
                                    Math.min((getItemsCount() - 1 - initPosition) * itemHeight, totalScrollY));
                        }
                    }
                    // Each non-fling release ends in a snap, so a drag never leaves the wheel
                    // resting between rows.
                    smoothScroll();
                }
                break;
        }
        // Claims the whole gesture so that later events keep coming to the wheel.
        return true;
    }
}
