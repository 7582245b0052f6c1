package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.CallbackDispatcher2;

/**
 * Forwards a long press on a grid item to the long-click callback unless the list is
 * already in selection mode.
 */
public final class LongPressListener implements View.OnLongClickListener {
    public final ContactListView listView;

    public LongPressListener(ContactListView listView) {
        this.listView = listView;
    }

    @Override
    public final boolean onLongClick(View view) {
        ContactListView listView = this.listView;
        // The row's position now, not at its last bind: rows inserted or removed above move it
        // without a rebind.
        int position = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
        if (!listView.selectionMode) {
            CallbackDispatcher2 callback = listView.longClickCallback;
            if (callback != null && position != RecyclerView.NO_POSITION) {
                callback.invoke(position);
            }
        }

        // Always consumes the event so a long press never also triggers the normal click.
        return true;
    }
}
