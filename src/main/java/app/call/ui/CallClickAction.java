/*
 * Serves as a Kotlin one-argument callback for the call screen, with its behaviour picked by the
 * action id fixed at construction. Id 0 handles a click on the SMS control: it logs an analytics
 * event, reads the number of the active call and opens a reply sheet for that number. Any other id
 * receives a contact and writes a label for it into the footer text of the activity's binding.
 */
package app.call.ui;

import android.view.View;

import com.obvavo.contact.elbelio.function.call.activity.CallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.AnalyticsLogger;
import app.callhelper.CallServiceHolder;
import app.helpers2.CallUtils;
import app.ui.actions.SmsReplySheet;
import app.ui.binding.MainLayoutBinding;
import call.model.CallContact;

public final class CallClickAction implements Function1 {
    /**
     * Chooses the branch in invoke: 0 for the SMS click, every other value for the footer update.
     */
    public final int actionId;
    public final CallActivity this$0;

    public CallClickAction(CallActivity callActivity, int i) {
        this.actionId = i;
        this.this$0 = callActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        CallActivity callActivity = this.this$0;
        switch (i) {
            case 0: {
                View view = (View) obj;
                int marker = CallActivity.initMarker;
                AnalyticsLogger.logEvent("incoming_sms_clcik");
                // The call's own number: callerName holds the contact's name once the lookup matched.
                String number = CallUtils.getPhoneNumber(CallServiceHolder.call);
                // Without a caller number no reply sheet opens.
                if (number != null) {
                    new SmsReplySheet(callActivity, number).show();
                }
                // Unit.INSTANCE is returned because a Function1 called from Kotlin must produce a
                // value even when the action has none.
                return Unit.INSTANCE;
            }
            default: {
                CallContact otherPersonsContact = (CallContact) obj;
                int marker = CallActivity.initMarker;
                MainLayoutBinding binding = callActivity.getBinding();
                // Show the name, else the number, else the placeholder text
                String name;
                if (otherPersonsContact != null) {
                    name = otherPersonsContact.getName();
                    if (name != null) {
                        // An empty name falls back to the number. For example, name "" with number
                        // "5550100" shows "5550100", while an empty name and an empty number show
                        // the string resource.
                        if (name.length() == 0) {
                            String number = otherPersonsContact.getNumber();
                            name = number.length() == 0 ? callActivity.getString(2131954804) : number;
                        }
                        if (name == null) {
                            name = callActivity.getString(2131954804);
                        }
                    } else {
                        name = callActivity.getString(2131954804);
                    }
                } else {
                    name = callActivity.getString(2131954804);
                }
                binding.footerText.setText(name);
                return Unit.INSTANCE;
            }
        }
    }
}
