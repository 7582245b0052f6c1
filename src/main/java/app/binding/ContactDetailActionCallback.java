/*
 * Turns two contact-detail actions into one Kotlin one-argument function, chosen by the kind fixed
 * at construction. Kind 0 takes the clicked view and asks the activity for contact permissions.
 * Any other kind takes a phone number string and calls it. Both return Unit.
 */
package app.binding;

import android.view.View;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactDetailActionCallback implements Function1 {
    public final int kind;
    public final ContactDetailActivity activity;

    public ContactDetailActionCallback(ContactDetailActivity contactDetailActivity, int i) {
        this.kind = i;
        this.activity = contactDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ContactDetailActivity contactDetailActivity = this.activity;
        // Every kind other than 0 falls to the default branch, so the argument must then be a
        // String or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                int i = ContactDetailActivity.$stable;
                contactDetailActivity.requestContactPermissions();
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                int i2 = ContactDetailActivity.$stable;
                contactDetailActivity.callPhone(str);
                return Unit.INSTANCE;
            }
        }
    }
}
