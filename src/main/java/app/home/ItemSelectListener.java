package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.ActionCallback;
import app.calllog.CallActionHandler;
import app.db.model.CallHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Per-item click routing for the contacts grid: selection clicks in selection mode,
 * call actions otherwise.
 */
public final class ItemSelectListener implements Function1 {
    public final ContactListView listView;
    public final CallHistory item;

    public ItemSelectListener(ContactListView listView, CallHistory item) {
        this.listView = listView;
        this.item = item;
    }

    @Override
    public final Object invoke(Object view) {
        ContactListView listView = this.listView;
        // The row's position now, not at its last bind: rows inserted or removed above move it
        // without a rebind.
        int position = ((RecyclerView) ((View) view).getParent()).getChildAdapterPosition((View) view);
        if (listView.selectionMode) {
            ActionCallback callback = listView.clickCallback;
            if (callback != null && position != RecyclerView.NO_POSITION) {
                callback.invoke(position);
            }
        } else {
            CallActionHandler handler = listView.callActionHandler;
            if (handler != null) {
                handler.invoke(this.item, position);
            }
        }

        return Unit.INSTANCE;
    }
}
