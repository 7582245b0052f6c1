/*
 * Turns a press-and-hold into a delayed call of the adapter's itemListener with the item and
 * delayMillis. It shares the adapter's handler, refreshDelayMs and adPlacer slot. ACTION_DOWN (0)
 * replaces adPlacer with a new runnable and posts it. ACTION_UP (1) or ACTION_CANCEL (3) removes
 * that runnable, so releasing before refreshDelayMs passes means no call.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

import entity.FrequentlyUsedContactsEntity;

/**
 * Starts a delayed action while an item is held down and cancels it on release or cancel.
 */
public final class TouchDelayListener implements View.OnTouchListener {
    public final AdPlacerAdapter listView;
    public final FrequentlyUsedContactsEntity item;
    public final int delayMillis;

    public TouchDelayListener(AdPlacerAdapter listView, FrequentlyUsedContactsEntity item, int delayMillis) {
        this.listView = listView;
        this.item = item;
        this.delayMillis = delayMillis;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean consumed = true;
        int action = event.getAction();
        if (action == 0) {
            // delayMillis only becomes the listener's second argument. The actual post delay is
            // the adapter's refreshDelayMs.
            listView.adPlacer = () -> { if (listView.itemListener != null) listView.itemListener.invoke(item, delayMillis); };
            listView.handler.postDelayed(listView.adPlacer, listView.refreshDelayMs);
        } else if (action == 1 || action == 3) {
            Runnable pending = listView.adPlacer;
            if (pending != null) {
                listView.handler.removeCallbacks(pending);
            }
        } else {
            // Other actions, such as moves, return false so the view still handles them.
            consumed = false;
        }

        return consumed;
    }
}
