/*
 * One-argument click callbacks for the contact detail screen. Kind 0 logs an analytics event and
 * opens a fixed web address with a VIEW intent. Any other kind dials the phone number at the index
 * passed as the argument.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import app.listeners.ToastUtils;
import analytics.AnalyticsLogger;

import kotlin.jvm.functions.Function1;

public final class ContactDetailClickHandler implements Function1 {
    public final int kind;

    public final ContactDetailActivity activity;

    public ContactDetailClickHandler(ContactDetailActivity contactDetailActivity, int i10) {
        this.kind = i10;
        this.activity = contactDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ContactDetailActivity contactDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i10 = ContactDetailActivity.DEFAULT_VALUE;
                AnalyticsLogger.logEvent("contact_profile_gm_click");
                try {
                    Uri uri = Uri.parse("https://meet.google.com");
                    contactDetailActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e_2) {
                    e_2.toString();
                    ToastUtils.showToast(contactDetailActivity, 2131955870);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // The argument must be an Integer index into phoneNumbers: 1 dials the second
                // stored number, and an out-of-range index throws IndexOutOfBoundsException.
                contactDetailActivity.callPhone((String) contactDetailActivity.phoneNumbers.get(((Integer) obj).intValue()));
                return kotlin.Unit.INSTANCE;
        }
    }
}
