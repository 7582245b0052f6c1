/*
 * Long-press handler for an SMS list row. It passes this row's position to the adapter's selection
 * listener, but only while the adapter is not already in selection mode.
 */
package app.compose;

import android.view.View;

import app.ui.actions.ActionDispatcher;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final SmsItemAdapter owner;
    public final int position;

    public ItemLongClickListener(SmsItemAdapter contactsAdapter, int position) {
        this.owner = contactsAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        SmsItemAdapter adapter = owner;

        if (!adapter.selectionMode) {
            ActionDispatcher selectionListener = adapter.selectionListener;
            if (selectionListener != null) {
                selectionListener.invoke(position);
            }
        }

        // Returns true even when nothing was dispatched, so the long press is always consumed and
        // no click follows.
        return true;
    }

}
