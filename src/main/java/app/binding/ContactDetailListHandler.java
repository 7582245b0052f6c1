/*
 * Handles two one-argument callbacks for a ContactDetailActivity, picked by kind. Kind 0 flips the
 * footer call-history adapter between expanded and collapsed, and any other kind replaces the
 * activity's tag items with the given list; both return Unit.
 */
package app.binding;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import app.contact.adapter.CallHistoryAdapter;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContactDetailListHandler implements Function1 {
    public final int kind;

    public final ContactDetailActivity activity;

    public ContactDetailListHandler(ContactDetailActivity contactDetailActivity, int i10) {
        this.kind = i10;
        this.activity = contactDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unitM = kotlin.Unit.INSTANCE;
        ContactDetailActivity contactDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                ((Integer) obj).getClass();
                int i10 = ContactDetailActivity.DEFAULT_VALUE;
                // Requires the footer adapter to be a CallHistoryAdapter, otherwise
                // ClassCastException is thrown.
                CallHistoryAdapter callHistoryAdapterM = (CallHistoryAdapter) contactDetailActivity.getFooterAdapter();
                callHistoryAdapterM.expanded = !callHistoryAdapterM.expanded;
                // Redraws every row so the list reflects the new expanded flag.
                callHistoryAdapterM.notifyDataSetChanged();
                return unitM;
            default:
                List list = (List) obj;
                // Clearing first makes this a replacement: calling twice with [a, b] leaves [a,
                // b], not [a, b, a, b].
                contactDetailActivity.tagItems.clear();
                contactDetailActivity.tagItems.addAll((Collection) list);
                return unitM;
        }
    }
}
