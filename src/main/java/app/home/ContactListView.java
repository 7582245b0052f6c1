package app.home;

import androidx.fragment.app.FragmentActivity;

import app.ui.actions.ActionCallback;
import app.base.BaseListView;
import app.calllog.CallActionHandler;
import app.db.model.CallHistory;
import app.dispatch.CallbackDispatcher2;

/**
 * List view backing the contact grid; extends {@link BaseListView} with the selection
 * mode and the click and long-click callbacks.
 */
public final class ContactListView extends BaseListView<CallHistory> {
    public ActionCallback clickCallback;
    public CallbackDispatcher2 longClickCallback;
    /** Opens a row's call when the list is not in selection mode. */
    public CallActionHandler callActionHandler;
    /**
     * Read by the item listeners at event time, so toggling it changes click behaviour without
     * rebinding; rows update visually only when rebound.
     */
    public boolean selectionMode;

    public ContactListView(FragmentActivity activity, ItemDiffCallback diffCallback) {
        super(activity, diffCallback);
    }

    /** The list itself, under the name the row-tap toggle (ActionCallback kind 7) reads its rows from. */
    public ContactListView getDataSource() {
        return this;
    }

    /** The rows now shown. */
    public java.util.List<CallHistory> getItems() {
        return differ.getCurrentList();
    }

    /** {@link #selectionMode} under the name the row-tap toggle reads. */
    public boolean isEditMode() {
        return selectionMode;
    }
}
