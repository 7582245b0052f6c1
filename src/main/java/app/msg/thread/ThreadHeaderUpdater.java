/*
 * Two observers for the thread header, chosen by $kind. Kind 0 takes a Boolean and sets closeIcon
 * to one of two drawable resources. Any other kind takes a nullable ContactInfo. When it is
 * present, the info is stored on the activity and its display name and photo are copied onto the
 * first recipient. When it is null, the first recipient is named by its normalized number with an
 * empty photo, and the add-contact view is shown. Both paths then call ThreadActivity.updateUi.
 */
package app.msg.thread;

import app.db.model.ContactInfo;
import app.ui.binding.HomeFragmentBinding;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.contacts.Recipient;

import org.gorilla.commons.models.PhoneNumber;

public final class ThreadHeaderUpdater implements Function1 {
    public final int $kind;
    public final ThreadActivity this$0;

    public ThreadHeaderUpdater(ThreadActivity threadActivity, int kind) {
        this.$kind = kind;
        this.this$0 = threadActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i10 = this.$kind;
        ThreadActivity threadActivity = this.this$0;
        switch (i10) {
            case 0:
                Boolean bool = (Boolean) obj;
                HomeFragmentBinding binding = threadActivity.getBinding();
                // true picks the first resource and false the second. The Boolean must not be
                // null, since unboxing it would throw.
                int i = bool.booleanValue() ? 2131233212 : 2131233213;
                binding.closeIcon.setImageResource(i);
                return Unit.INSTANCE;
            default:
                ContactInfo contactInfo = (ContactInfo) obj;
                if (contactInfo != null) {
                    threadActivity.contactInfo = contactInfo;
                    // Only the first recipient is updated; any others keep their current name and
                    // photo.
                    Recipient recipient = (Recipient) CollectionsKt.firstOrNull(threadActivity.recipients);
                    if (recipient != null) {
                        recipient.name = contactInfo.displayName();
                        recipient.photoUri = contactInfo.photoUri;
                    }
                } else {
                    Recipient recipient2 = (Recipient) CollectionsKt.firstOrNull(threadActivity.recipients);
                    if (recipient2 != null) {
                        PhoneNumber phoneNumber = (PhoneNumber) CollectionsKt.firstOrNull(recipient2.phoneNumbers);
                        String normalizedNumber = phoneNumber != null ? phoneNumber.getNormalizedNumber() : null;
                        // A recipient with no numbers, or with a null normalized number, gets an
                        // empty name rather than null.
                        if (normalizedNumber == null) {
                            normalizedNumber = "";
                        }
                        recipient2.name = normalizedNumber;
                        recipient2.photoUri = "";
                    }
                    // 0 is View.VISIBLE, so the add-contact view is shown only when no contact
                    // info arrived. The other branch does not hide it.
                    threadActivity.getBinding().headerBinding.addContactView.setVisibility(0);
                }
                // updateUi runs after either branch, so the header reflects the recipient fields
                // just written.
                ThreadActivity.updateUi(threadActivity);
                return Unit.INSTANCE;
        }
    }
}
