/*
 * Bottom sheet that offers canned reply texts for one phone number and sends the chosen text as an
 * SMS. initViews appends five strings from resources to options, and initData shows that same list
 * in a StringListAdapter whose selection is handled by ItemSelectAction. sendSms picks an
 * SmsManager for the default SMS subscription according to the platform level, sends the text and
 * shows a toast.
 */
package app.ui.actions;

import android.app.Activity;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.adapters.StringListAdapter;
import app.ads.dialog.BindingBottomSheetDialog;
import app.callhelper.CallServiceHolder;
import app.consent.DeviceUtils;
import app.listeners.ClickUtils;
import app.ui.binding.HeaderListBinding;

import com.obvavo.contact.elbelio.services.CallerCallService;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SmsReplySheet extends BindingBottomSheetDialog<HeaderListBinding> {

    @NotNull
    public final String phoneNumber;

    @NotNull
    public final ArrayList<String> options;

    public SmsReplySheet(@NotNull Activity activity, @NotNull String str) {
        // ViewBindingFactory(0) is handed to the base dialog, which is typed on HeaderListBinding.
        super(activity, (kotlin.jvm.functions.Function1) new ViewBindingFactory(0));
        this.phoneNumber = str;
        this.options = new ArrayList<>();
    }

    @Override
    public final void initViews() {
        ArrayList arrayList = this.options;
        // Entries are appended without clearing the list first, so a second initViews call would
        // leave each entry twice.
        arrayList.add(getContext().getString(np.NPFog.d(2147301206)));
        arrayList.add(getContext().getString(np.NPFog.d(2147301205)));
        arrayList.add(getContext().getString(np.NPFog.d(2147301204)));
        arrayList.add(getContext().getString(np.NPFog.d(2147301291)));
        arrayList.add(getContext().getString(np.NPFog.d(2147301290)));
    }

    @Override
    public final void initData() {
        HeaderListBinding headerListBinding = (HeaderListBinding) getBinding();
        Window window = getWindow();
        if (window != null) {
            window.setNavigationBarColor(getContext().getColor(np.NPFog.d(2145926334)));
        }
        Activity activity = this.activity;
        // Without a FragmentActivity host the adapter is null, so the list shows no rows.
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        StringListAdapter stringListAdapter = fragmentActivity != null ? new StringListAdapter(fragmentActivity, this.options, new ItemSelectAction(0, fragmentActivity, this)) : null;
        headerListBinding.recyclerView.setAdapter(stringListAdapter);
        ClickUtils.setOnClick(headerListBinding.titleText, new ClickDispatcher(this, 0));
    }

    public final void sendSms(String str) {
        CallerCallService callerCallService = CallServiceHolder.service;
        CallServiceHolder.connection.ensureConnected();
        // On API 34 and above the manager comes from getSystemService and is bound to the default
        // SMS subscription; when DeviceUtils.isSOrLater holds, it comes from
        // getSmsManagerForSubscriptionId; otherwise getDefault is used.
        int defaultSmsSubscriptionId = SubscriptionManager.getDefaultSmsSubscriptionId();
        SmsManager smsManagerForSubscriptionId;
        if (Build.VERSION.SDK_INT >= 34) {
            // Bind the system SMS manager to the default SMS subscription, falling back to the default manager
            try {
                smsManagerForSubscriptionId = (SmsManager) this.activity.getSystemService(SmsManager.class);
                if (smsManagerForSubscriptionId != null) {
                    smsManagerForSubscriptionId = smsManagerForSubscriptionId.createForSubscriptionId(defaultSmsSubscriptionId);
                }
            } catch (Exception e) {
                smsManagerForSubscriptionId = SmsManager.getDefault();
            }
        } else if (DeviceUtils.isSOrLater()) {
            smsManagerForSubscriptionId = SmsManager.getSmsManagerForSubscriptionId(defaultSmsSubscriptionId);
        } else {
            smsManagerForSubscriptionId = SmsManager.getDefault();
        }
        // If no manager was obtained nothing is sent, but the toast below is still shown.
        if (smsManagerForSubscriptionId != null) {
            // No sent or delivery intents are passed, so this code is never told whether the
            // message was sent or delivered.
            smsManagerForSubscriptionId.sendTextMessage(this.phoneNumber, null, str, null, null);
        }
        Toast.makeText(getContext(), getContext().getString(np.NPFog.d(2147301207)), 0).show();
    }
}
