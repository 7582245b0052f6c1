/*
 * Handles a two-Boolean permission result for one of two activities: kind 0 for the contact detail
 * screen and any other kind for the main screen. Only the first Boolean decides what happens, but
 * both are unboxed, so neither may be null. On a grant, kind 0 opens the system contact editor for
 * a known contact, or else the insert screen prefilled with the best number available. The other
 * kind starts an SMS sync.
 */
package app.binding;


import analytics.AnalyticsLogger;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import app.base.AppMVVMActivity;
import app.db.model.CallHistory;
import app.db.model.ContactInfo;
import app.marknum.model.CallRecordEntity;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionResultFunction implements Function2 {
    public final int kind;
    /**
     * Held as the base type and cast to the concrete activity inside each branch.
     */
    public final AppMVVMActivity activityRef;

    public PermissionResultFunction(AppMVVMActivity appMVVMActivity, int i) {
        this.kind = i;
        this.activityRef = appMVVMActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppMVVMActivity appMVVMActivity = this.activityRef;
        int i = this.kind;
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        ((Boolean) obj2).booleanValue();
        switch (i) {
            case 0:
                // invoke variant 0
                if (zBooleanValue) {
                    ContactDetailActivity contactDetailActivity = (ContactDetailActivity) appMVVMActivity;
                    ContactInfo contactInfo = contactDetailActivity.contactInfo;
                    if (contactInfo != null) {
                        AnalyticsLogger.logEvent("contact_profile_edit_click");
                        Number contactId = contactInfo.contactId;
                        // A contact with no id falls through to the insert path below, the same as
                        // a missing contactInfo.
                        if (contactId != null) {
                            // an existing contact is opened for editing
                            int intValue = contactId.intValue();
                            try {
                                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(intValue));
                                Intent intent = new Intent("android.intent.action.EDIT");
                                intent.setData(uri);
                                // Request code 1 is used for editing and 2 for inserting; the
                                // launch exception is caught so a missing editor does not crash
                                // the screen.
                                contactDetailActivity.startActivityForResult(intent, 1);
                            } catch (Exception e) {
                                e.toString();
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    CallRecordEntity callRecordEntity = contactDetailActivity.callRecord;
                    // Lookup order is the call record's number, then the call history's number,
                    // then the activity's phoneNumber. The last is used only when callHistory is
                    // null, so a history entry with a null number gives null even if phoneNumber
                    // is set.
                    String strB = callRecordEntity != null ? callRecordEntity.getTelNo() : null;
                    if (strB == null) {
                        CallHistory callHistory = contactDetailActivity.callHistory;
                        strB = callHistory != null ? callHistory.phoneNumber : contactDetailActivity.phoneNumber;
                    }
                    // With no number at all, nothing is opened and no event is logged.
                    if (strB != null) {
                        AnalyticsLogger.logEvent("contact_profile_save_click");
                        try {
                            Intent intent = new Intent("android.intent.action.INSERT");
                            intent.setType("vnd.android.cursor.dir/contact");
                            intent.putExtra("phone", strB);
                            contactDetailActivity.startActivityForResult(intent, 2);
                        } catch (Exception e) {
                            e.toString();
                        }
                    }
                } else {
                    int i2 = ContactDetailActivity.DEFAULT_VALUE;
                }
                return Unit.INSTANCE;
            default:
                // invoke variant 1
                int i3 = MainActivity.DEFAULT_TAB;
                // A denial does nothing in this branch.
                if (zBooleanValue) {
                    AnalyticsLogger.logEvent("home_grantread_allow");
                    ((MainActivity) appMVVMActivity).syncSms();
                }
                return Unit.INSTANCE;
        }
    }
}
