/*
 * Shows a bottom sheet of reminder delay choices for one call contact, and stores a reminder once
 * a time is chosen. ReminderActionHandler kind 0 maps the tapped option to a delay or a custom
 * time, then calls scheduleReminder. scheduleReminder appends the reminder to the saved list,
 * rewrites that list as JSON, makes sure the call-service connection exists, and closes the sheet.
 */
package app.ui.actions;

import android.app.Activity;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.adapters.ItemListAdapter;
import app.ads.dialog.BindingBottomSheetDialog;
import analytics.AnalyticsLogger;
import app.callhelper.CallServiceHolder;
import json.JsonUtils;
import app.listeners.ClickUtils;
import app.logging.KvStore;
import call.model.CallNoticeStore;
import app.ui.binding.ItemListBinding;

import call.model.CallContact;
import call.model.CallNoticeModel;

import com.obvavo.contact.elbelio.services.CallerCallService;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * BindingFactory kind 0 inflates the ItemListBinding this sheet uses, which supplies the
 * recyclerView and titleText wired in initData.
 */
public final class CallReminderSheet extends BindingBottomSheetDialog<ItemListBinding> {

    @NotNull
    public final CallContact reminder;

    @NotNull
    public final ArrayList<String> options;

    public CallReminderSheet(@NotNull Activity activity, @NotNull CallContact callContact) {
        super(activity, new BindingFactory(0));
        this.reminder = callContact;
        this.options = new ArrayList<>();
    }

    @Override
    public final void initViews() {
        // The five labels are added in the order ReminderActionHandler expects: indexes 0 to 3 are
        // fixed delays, and the fifth opens a time picker. Each call to this method appends five
        // more entries.
        ArrayList<String> arrayList = this.options;
        arrayList.add(getContext().getString(np.NPFog.d(2147299856)));
        arrayList.add(getContext().getString(np.NPFog.d(2147299862)));
        arrayList.add(getContext().getString(np.NPFog.d(2147299863)));
        arrayList.add(getContext().getString(np.NPFog.d(2147299861)));
        arrayList.add(getContext().getString(np.NPFog.d(2147299886)));
    }

    @Override
    public final void initData() {
        ItemListBinding itemListBinding = (ItemListBinding) getBinding();
        Window window = getWindow();
        if (window != null) {
            window.setNavigationBarColor(getContext().getColor(np.NPFog.d(2145926334)));
        }
        Activity activity = this.activity;
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        // When the activity is not a FragmentActivity, no adapter is built and the list receives a
        // null adapter, so it shows no options.
        ItemListAdapter itemListAdapter = fragmentActivity != null ? new ItemListAdapter(fragmentActivity, this.options, new ReminderActionHandler(0, this, fragmentActivity)) : null;
        itemListBinding.recyclerView.setAdapter(itemListAdapter);
        ClickUtils.setOnClick(itemListBinding.titleText, new ClickActionHandler(this, 0));
    }

    public final void scheduleReminder(long timestamp) {
        AnalyticsLogger.logEvent("callreminder_set_success");
        CallContact callContact = this.reminder;
        CallNoticeModel callNoticeModel = new CallNoticeModel(callContact.getNumber(), timestamp, callContact.getName(), callContact.getPhotoUri(), false, false);
        // Existing reminders are loaded, the new one is appended, and the whole list is rewritten.
        // Nothing here removes an earlier reminder for the same number and time.
        List<CallNoticeModel> loadAll = CallNoticeStore.getAll();
        loadAll.add(callNoticeModel);
        KvStore.INSTANCE.getClass();
        KvStore.putString("WTfhsKptZYychWVTraMfP2", JsonUtils.toJson(loadAll));
        CallerCallService callerCallService = CallServiceHolder.service;
        // The connection is ensured before the sheet is dismissed, so this step still runs while
        // the sheet is showing.
        CallServiceHolder.connection.ensureConnected();
        dismiss();
    }
}
