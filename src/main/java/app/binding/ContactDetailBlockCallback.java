/*
 * Routes two contact-detail actions through one Function1, chosen by the kind given at
 * construction. Kind 0 handles the block button: it logs an analytics event, then either asks the
 * view model to change the block state of all the contact's numbers or opens the tags dialog. Any
 * other kind takes a phone number and opens a call reminder sheet for it, labelled with the saved
 * contact's name when there is one.
 */
package app.binding;

import android.view.View;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import analytics.AnalyticsLogger;
import app.db.model.ContactInfo;
import call.model.CallContact;
import app.ui.actions.CallReminderSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactDetailBlockCallback implements Function1 {
    public final int kind;
    public final ContactDetailActivity activity;

    public ContactDetailBlockCallback(ContactDetailActivity contactDetailActivity, int i) {
        this.kind = i;
        this.activity = contactDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ContactDetailActivity contactDetailActivity = this.activity;
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                int i = ContactDetailActivity.$stable;
                AnalyticsLogger.logEvent("contact_profile_block_click");
                // ContactDetailMenuCallback kind 1 stores the observed block state in
                // isAvatarHidden and shows BLOCKED when it is true. Here, true sends the whole
                // phoneNumbers list straight to changeBlockState instead of opening the tags
                // dialog.
                if (contactDetailActivity.isAvatarHidden) {
                    contactDetailActivity.getViewModel().changeBlockState(contactDetailActivity.phoneNumbers, null, 0);
                } else {
                    contactDetailActivity.showTagsDialog();
                }
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                int i2 = ContactDetailActivity.$stable;
                ContactInfo contactInfo = contactDetailActivity.contactInfo;
                // The name is null when the contact is not saved (contactInfo is null), and the
                // last field is always an empty string.
                CallContact callContact = new CallContact(contactInfo != null ? contactInfo.displayName() : null, contactDetailActivity.avatarUrl, str, "");
                new CallReminderSheet(contactDetailActivity, callContact).show();
                return Unit.INSTANCE;
            }
        }
    }
}
