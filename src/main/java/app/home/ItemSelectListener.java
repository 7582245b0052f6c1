/*
 * ContactItemBinder creates one of these per bound row, holding that row's position and
 * CallHistory. selectionMode is checked when the click happens, so a row bound before the mode
 * changed still routes by the current mode. Either target may be null, and then the click is
 * ignored.
 */
package app.home;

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
    public final int position;
    public final CallHistory item;

    public ItemSelectListener(ContactListView listView, int position, CallHistory item) {
        this.listView = listView;
        this.position = position;
        this.item = item;
    }

    @Override
    public final Object invoke(Object view) {
        ContactListView listView = this.listView;
        if (listView.selectionMode) {
            ActionCallback callback = listView.clickCallback;
            if (callback != null) {
                callback.invoke(this.position);
            }
        } else {
            CallActionHandler handler = listView.callActionHandler;
            if (handler != null) {
                // The call handler gets the item captured at bind together with its position,
                // while the selection callback gets only the position.
                handler.invoke(this.item, this.position);
            }
        }

        return Unit.INSTANCE;
    }
}
