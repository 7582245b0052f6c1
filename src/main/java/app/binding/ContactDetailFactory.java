/*
 * Builds one of two list adapters for a ContactDetailActivity, chosen by kind, so construction
 * happens only when invoke is called. Kind 0 gives a call-history adapter, and any other kind
 * gives an expandable header adapter that starts visible.
 */
package app.binding;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import app.contact.adapter.CallHistoryAdapter;
import app.contact.adapter.ExpandableHeaderAdapter;
import app.contact.adapter.HeaderBindingInflater;

import kotlin.jvm.functions.Function0;

public final class ContactDetailFactory implements Function0 {
    public final int kind;

    public final ContactDetailActivity activity;

    public ContactDetailFactory(ContactDetailActivity contactDetailActivity, int i10) {
        this.kind = i10;
        this.activity = contactDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContactDetailActivity contactDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The adapter receives the activity's own callHistoryList object, not a list
                // created here.
                return new CallHistoryAdapter(contactDetailActivity, contactDetailActivity.callHistoryList);
            default:
                int i10 = ContactDetailActivity.DEFAULT_VALUE;
                ExpandableHeaderAdapter expandableHeaderAdapter = new ExpandableHeaderAdapter(contactDetailActivity, new HeaderBindingInflater(0));
                // The flag is set before the adapter is returned, so the header is shown from the
                // start.
                expandableHeaderAdapter.visible = true;
                return expandableHeaderAdapter;
        }
    }
}
