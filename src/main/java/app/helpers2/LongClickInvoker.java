/*
 * A long-click listener that runs an ActionFunction and returns true, marking the long click
 * consumed so no ordinary click follows.
 */
package app.helpers2;

import android.view.View;

import app.dispatch.ActionFunction;

public final class LongClickInvoker implements View.OnLongClickListener {
    public final ActionFunction action;

    public LongClickInvoker(ActionFunction action) {
        this.action = action;
    }

    public final boolean onLongClick(View view) {
        this.action.invoke();
        return true;
    }
}
