/*
 * Handles the message button and a boolean block-request result in one Function1, selected by
 * kind. Kind 0 works from the number count. With one number, it logs the event and runs
 * ThreadOrReportAction after contact permission is granted. With several, it opens a picker whose
 * choice goes to ContactDetailMenuCallback kind 2. With none, it does nothing. Any other kind
 * shows a success or failure toast and, on success, launches a view-model coroutine that updates
 * the block state of all the contact's numbers.
 */
package app.binding;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.contact.adapter.ContactChannel;
import analytics.AnalyticsLogger;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.listeners.ToastUtilsKt;
import app.contact.detail.ContactDetailUpdateBlockState;
import app.contact.detail.ContactDetailViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

public final class ContactDetailSmsCallback implements Function1 {
    public final int kind;
    public final ContactDetailActivity activity;

    public ContactDetailSmsCallback(ContactDetailActivity contactDetailActivity, int i) {
        this.kind = i;
        this.activity = contactDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ContactDetailActivity contactDetailActivity = this.activity;
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                if (contactDetailActivity.phoneNumbers.size() == 1) {
                    AnalyticsLogger.logEvent("contact_profile_sms_click");
                    contactDetailActivity.runWithContactPermission(new ThreadOrReportAction(contactDetailActivity, 0));
                } else if (contactDetailActivity.phoneNumbers.size() > 1) {
                    // The click is only logged after a number is picked, because
                    // ContactDetailMenuCallback kind 2 logs the same event itself.
                    contactDetailActivity.showEditDialog(contactDetailActivity.getString(NPFog.d(2147300041)), ContactChannel.MSG, new ContactDetailMenuCallback(contactDetailActivity, 2));
                }
                return Unit.INSTANCE;
            }
            default: {
                // The argument must be a non-null Boolean, because unboxing a null one throws
                // NullPointerException.
                boolean booleanValue = (Boolean) obj;
                int i = ContactDetailActivity.$stable;
                if (booleanValue) {
                    ToastUtilsKt.showToastRes(contactDetailActivity, 2131954407);
                    ContactDetailViewModel viewModel = contactDetailActivity.getViewModel();
                    ArrayList arrayList = contactDetailActivity.phoneNumbers;
                    // Passes 0 and a report type of -1. ContactDetailHandler uses the same -1 for
                    // results without a report type.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactDetailUpdateBlockState(viewModel, 0, -1, arrayList, null));
                } else {
                    // The failure toast is shared with ContactDetailHandler.
                    ToastUtilsKt.showToastRes(contactDetailActivity, 2131955878);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
