/*
 * Drops clicks that come too soon after the last accepted one. The last accepted time and the
 * minimum interval are kept as Long tags on the bound view rather than in the listener.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1 action;
    public final View view;

    public DebouncedClickListener(View view, Function1 function1) {
        this.view = view;
        this.action = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Long lastClick;
        final long now = System.currentTimeMillis();
        final View target = this.view;
        Object tag = target.getTag(2147418114);
        Long interval = null;
        if (tag instanceof Long) {
            lastClick = (Long) tag;
        } else {
            lastClick = null;
        }
        long minInterval = 0;
        // With no stored time, elapsed is the whole current epoch time, so the first click passes;
        // a missing interval counts as 0, so then every click passes. With an interval of 500 and
        // a last click at 1000, a click at 1300 is dropped and one at 1500 passes.
        long elapsed = now - (lastClick != null ? lastClick.longValue() : 0L);
        Object tag2 = target.getTag(2147418113);
        if (tag2 instanceof Long) {
            interval = (Long) tag2;
        }
        if (interval != null) {
            minInterval = interval.longValue();
        }
        // Only clicks that come at least the stored interval after the last one are passed on.
        if (elapsed >= minInterval) {
            // Only accepted clicks update the stamp, so dropped clicks do not push the window
            // later.
            target.setTag(2147418114, Long.valueOf(now));
            this.action.invoke(target);
        }
    }
}
