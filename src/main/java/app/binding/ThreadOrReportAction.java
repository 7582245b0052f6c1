/*
 * Kind 0 opens the message thread for the contact's first phone number. Any other kind shows the
 * report flow on the same detail activity.
 */
package app.binding;

import app.db.model.RecordUtil;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThreadOrReportAction implements Function0 {
    public final int kind;
    public final ContactDetailActivity activity;

    public ThreadOrReportAction(ContactDetailActivity contactDetailActivity, int i) {
        this.kind = i;
        this.activity = contactDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ContactDetailActivity activity = this.activity;
                // Needs at least one entry in phoneNumbers; that first number is both the second
                // argument to start and the second argument to nameOrDefault.
                ThreadActivity.Companion.start(activity, (String) activity.phoneNumbers.get(0), RecordUtil.nameOrDefault(activity.contactInfo, (String) activity.phoneNumbers.get(0)));
                return Unit.INSTANCE;
            default:
                this.activity.showReport();
                return Unit.INSTANCE;
        }
    }
}
