/*
 * Bundles nine callbacks behind Kotlin's Function1, chosen by kind, with context and payload
 * holding the values each branch needs. The types of those values depend on the kind and are cast
 * on every call. The branches handle an SMS reply tap that checks permissions first, forwarding a
 * transformed value into a MediatorLiveData, launching a contact lookup coroutine, passing a phone
 * number to ActivityUtils.sendEmail, running a prepared statement with bound IDs, inserting a
 * thread entity, opening flashlight settings from a dialog, a sign-in failure, and a listen/stop
 * toggle for text-to-speech. Every branch returns Unit except the insert, which returns the result
 * of insertAndReturnId.
 */
package app.ui.actions;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MediatorLiveData;
import analytics.AnalyticsLogger;
import app.block.SignInViewModel;
import app.callhelper.SpamAlertNotifier;
import app.callhelper.TtsInitCallback;
import app.callhelper.TtsManager;
import app.contact.adapter.PhoneNumberAdapter;
import dao.AttachmentDao_Impl;
import app.db.model.ThreadEntity;
import app.helpers.PermissionHelper;
import app.helpers2.ActivityUtils;
import app.permission.ContextPermissionChecker;
import app.ui.binding.StatusItemBinding;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ResolveContactTask;
import com.obvavo.contact.elbelio.function.msg.activity.ReceiveMessageActivity;
import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

import org.gorilla.commons.models.PhoneNumber;

public final class ClickHandler implements Function1 {
    public final int kind;
    /**
     * context and payload are untyped, so a wrong type for a given kind fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object context;
    public final Object payload;

    public ClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.context = obj;
        this.payload = obj2;
    }

    /**
     * This constructor fixes kind 7. It stores the view model as payload and the activity as
     * context, the reverse of the general constructor's argument-to-field order.
     */
    public ClickHandler(SignInViewModel signInViewModel, FragmentActivity activity) {
        this.kind = 7;
        this.payload = signInViewModel;
        this.context = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                String item = (String) arg;
                AnalyticsLogger.logEvent("smsreply_sms_click");
                // Both SMS permissions must be held before sending. If either is missing, the
                // request goes through PermissionHelper with a NotificationGuideAction that
                // carries the sheet and the tapped text.
                String[] permissions = Arrays.copyOf(new String[]{"android.permission.READ_SMS", "android.permission.SEND_SMS"}, 2);
                FragmentActivity fragmentActivity = (FragmentActivity) this.context;
                boolean granted = ContextPermissionChecker.hasPermissions(fragmentActivity, permissions);
                SmsReplySheet sheet = (SmsReplySheet) this.payload;
                if (granted) {
                    sheet.sendSms(item);
                } else {
                    String[] requested = {"android.permission.READ_SMS", "android.permission.SEND_SMS"};
                    PermissionHelper.request(fragmentActivity, new NotificationGuideAction(0, sheet, item), requested);
                }
                return Unit.INSTANCE;
            case 1:
                Function1 transform = (Function1) this.payload;
                ((MediatorLiveData) this.context).setValue(transform.invoke(arg));
                return Unit.INSTANCE;
            case 2:
                List list = (List) arg;
                int i = ContactDetailActivity.DEFAULT_VALUE;
                ContactDetailActivity activity = (ContactDetailActivity) this.context;
                String number = (String) this.payload;
                // Starts ResolveContactTask in the activity's lifecycle scope, so the coroutine is
                // cancelled when the activity is destroyed. The number and the incoming list
                // travel inside the task.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResolveContactTask(activity, null, number, list));
                return Unit.INSTANCE;
            case 3:
                AppCompatImageView imageView = (AppCompatImageView) arg;
                ActivityUtils.sendEmail(((PhoneNumberAdapter) this.context).host, ((PhoneNumber) this.payload).getValue());
                return Unit.INSTANCE;
            case 4:
                List ids = (List) this.payload;
                // context holds the SQL text and payload the list of IDs. Each ID is bound in list
                // order to placeholders 1, 2, 3 and so on, because SQLite parameters are 1-based.
                // For IDs [7, 9], 7 goes to ?1 and 9 to ?2, then one step() runs the statement.
                SQLiteStatement statement = ((SQLiteConnection) arg).prepare((String) this.context);
                try {
                    Iterator iterator = ids.iterator();
                    int i2 = 1;
                    while (iterator.hasNext()) {
                        statement.bindLong(i2, ((Number) iterator.next()).intValue());
                        i2++;
                    }
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    // Closing in finally frees the statement even if binding or step throws.
                    statement.close();
                }
            case 5:
                SQLiteConnection connection = (SQLiteConnection) arg;
                // Delegates to the DAO's entity adapter on the caller's connection and returns its
                // result boxed.
                return ((AttachmentDao_Impl) this.context).entityAdapter.insertAndReturnId(connection, (ThreadEntity) this.payload);
            case 6:
                View clickedView = (View) arg;
                int i3 = AvatarSearchBarView.DEFAULT_FLAG;
                AnalyticsLogger.logEvent("home_flash_click");
                Pair[] pairs = new Pair[0];
                FragmentActivity hostActivity = (FragmentActivity) this.context;
                // Starts FlashlightSettingActivity with an empty extras bundle, then dismisses the
                // dialog that hosted the tap.
                hostActivity.startActivity(new Intent(hostActivity, FlashlightSettingActivity.class).putExtras(androidx.core.os.BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, 0))));
                ((Dialog) this.payload).dismiss();
                return Unit.INSTANCE;
            case 7:
                ((Boolean) arg).booleanValue();
                SignInViewModel signInViewModel = (SignInViewModel) this.payload;
                signInViewModel.hideLoading();
                ToastUtils.showLong(((FragmentActivity) this.context).getString(2131955878));
                signInViewModel.loginFailed.postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Toggles reading the sender aloud, using the activity's loaded field as the
                // playing flag shared with the completion listener below.
                View listenView = (View) arg;
                ReceiveMessageActivity activity2 = (ReceiveMessageActivity) this.context;
                boolean loaded = activity2.loaded;
                StatusItemBinding binding = (StatusItemBinding) this.payload;
                AppCompatImageView iconTwo = binding.iconTwo;
                TextView textThree = binding.textThree;
                if (loaded) {
                    // Stopping clears the notifier's stored number, halts speech and restores the
                    // idle label and icon.
                    SpamAlertNotifier.lastNumber = "";
                    AudioManager audioManager = TtsManager.audioManager;
                    TtsManager.stopSpeak();
                    activity2.loaded = false;
                    textThree.setText(activity2.getString(NPFog.d(2147301202)));
                    iconTwo.setImageResource(2131233129);
                } else {
                    AnalyticsLogger.logEvent("smsan_listen_click");
                    // Only a non-empty sender starts playback. With an empty sender, the tap is
                    // logged and nothing else changes.
                    if (activity2.sender.length() > 0) {
                        activity2.loaded = true;
                        textThree.setText(activity2.getString(NPFog.d(2147299824)));
                        iconTwo.setImageResource(2131233128);
                        String text = activity2.sender;
                        // The completion listener posts its view updates through runOnUiThread and
                        // restores the same idle flag, label and icon as the stop branch.
                        kotlin.jvm.functions.Function0<Unit> listener = () -> { activity2.runOnUiThread(() -> { activity2.loaded = false; textThree.setText(activity2.getString(NPFog.d(2147301202))); iconTwo.setImageResource(2131233129); }); return Unit.INSTANCE; };
                        // The shared static state on SpamAlertNotifier is set, and alerted is
                        // reset to false, before TtsManager.init is called with the listener.
                        SpamAlertNotifier.lastNumber = text;
                        SpamAlertNotifier.alerted = false;
                        AudioManager audioManager = TtsManager.audioManager;
                        TtsManager.init(new TtsInitCallback(false, false, listener));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
