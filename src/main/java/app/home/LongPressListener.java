package app.home;

import android.view.View;

import app.dispatch.CallbackDispatcher2;

/**
 * Forwards a long press on a grid item to the long-click callback unless the list is
 * already in selection mode.
 */
public final class LongPressListener implements View.OnLongClickListener {
    public final ContactListView listView;
    public final int position;

    public LongPressListener(ContactListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        ContactListView listView = this.listView;
        if (!listView.selectionMode) {
            CallbackDispatcher2 callback = listView.longClickCallback;
            if (callback != null) {
                callback.invoke(this.position);
            }
        }

        // Always consumes the event so a long press never also triggers the normal click.
        return true;
    }
}
