/*
 * Dispatches one of several UI and database actions from a single Kotlin one-argument function,
 * picking the action by a kind fixed at construction together with two captured objects. invoke
 * casts the captured objects and its argument to the types that kind expects. These are a list
 * position for opening a message thread or running a contact-menu entry, a connection for Room
 * inserts, a view for a check-in confirmation, or a Boolean for the search bar state. Kinds 0 to 5
 * return Unit. Any other kind returns whatever AvatarSearchBarView.onStateChanged gives back.
 * Pairing a kind with the wrong captured objects fails with a ClassCastException only when
 * invoked.
 */
package app.dispatch;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import app.ui.actions.CallReminderSheet;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;

import kotlin.collections.CollectionsKt;

import app.ads.dialog.AdPromptDialog;

import app.binding.ContactDetailBlockCallback;
import app.binding.ContactDetailDefaultAction;
import app.binding.ContactPermissionAction;
import app.binding.ShortcutPinCoroutine;

import app.callback.CallerActionFunction;

import app.consent.DeviceUtils;

import app.contact.adapter.ContactChannel;
import app.contact.adapter.PieChartAdapter;


import app.db.dao.MessageDao;
import app.db.dao.MessageDaoImpl;

import app.db.model.CommMessage;
import app.db.model.ContactInfo;
import app.db.model.ContactQueryParams;

import androidx.room.EntityInsertAdapter;

import app.helpers2.BlockListChecker;

import app.logging.KvStore;

import app.network.model.ContactMenuItem;

import app.ui.binding.CheckInBinding;
import app.ui.binding.HomeScreenBinding;

import app.marknum.model.PhoneCheckResult;

import ads.delegate.AdSlotArgs;
import ads.delegate.PopupBannerDelegate;

import analytics.AnalyticsLogger;

import call.model.CallContact;


import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity;
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity;
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;
import com.obvavo.contact.elbelio.receivers.phone.DialpadShortcutAddedReceiver;
import com.applovin.impl.t8_2;


import phone.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind, first and second are final and set once, so the same handler can be invoked repeatedly
 * against the same captured objects.
 */
public final class ClickHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must match the casts the chosen kind performs in invoke. For example, kind
     * 0 needs a FragmentActivity and an SmsListFragment, and kind 1 a Handler and a Runnable.
     */
    public ClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind at 6, which has no case of its own and so runs the default branch. The activity
     * goes in first and the view in second, the order that branch casts them back in.
     */
    public ClickHandler(AvatarSearchBarView avatarSearchBarView, FragmentActivity fragmentActivity) {
        this.kind = 6;
        this.first = fragmentActivity;
        this.second = avatarSearchBarView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Returned by every kind from 0 to 5, so callers get Unit unless the default branch runs.
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.first;
        Object obj3 = this.second;
        switch (this.kind) {
            case 0:
                // The argument is a position into the fragment's item list. The thread's id, title
                // and number are copied into the intent before the fragment starts ThreadActivity,
                // and the click is logged only after the start call.
                int iIntValue = ((Integer) obj).intValue();
                FragmentActivity fragmentActivity = (FragmentActivity) obj2;
                SmsListFragment smsListFragment = (SmsListFragment) obj3;
                Intent intent = new Intent(fragmentActivity, (Class<?>) ThreadActivity.class);
                ContactQueryParams contactQueryParams = (ContactQueryParams) smsListFragment.getItems().get(iIntValue);
                intent.putExtra("thread_id", contactQueryParams.threadId);
                intent.putExtra("thread_title", contactQueryParams.title);
                intent.putExtra("thread_number", contactQueryParams.phoneNumber);
                smsListFragment.startActivity(intent);
                AnalyticsLogger.logEvent("sms_sms_click");
                break;
            // Cancels every pending post of the captured Runnable on the captured Handler; the
            // argument is ignored.
            case 1:
                ((android.os.Handler) obj2).removeCallbacks((Runnable) obj3);
                break;
            case 2:
                // Runs the contact-menu entry at the given position, chosen by the ordinal of its
                // type. An empty list makes the click do nothing, and an ordinal above 7 throws
                // NoWhenBranchMatchedException.
                int iIntValue2 = ((Integer) obj).intValue();
                ArrayList arrayList = (ArrayList) obj2;
                if (arrayList.isEmpty()) {
                    break;
                } else {
                    int iOrdinal = ((ContactMenuItem) arrayList.get(iIntValue2)).type.ordinal();
                    ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj3;
                    switch (iOrdinal) {
                        case 0:
                            // These static fields stay set after this call, since nothing here
                            // resets them.
                            SplashActivity.sourceMarked = true;
                            SplashActivity.sourceValue = "save_edit_contact";
                            contactDetailActivity.requestContactPermissions();
                            break;
                        case 1:
                            // The shortcut is offered only on Oreo or later and when the t8_2.j
                            // check on the shortcut manager passes; otherwise the entry does
                            // nothing. The broadcast carries source 3, and the pin coroutine runs
                            // in the activity's lifecycle scope, so it is cancelled when that
                            // lifecycle is destroyed.
                            if (DeviceUtils.isOreoOrLater() && t8_2.j(BlockListChecker.getShortcutManager(contactDetailActivity))) {
                                Intent intent2 = new Intent(contactDetailActivity, (Class<?>) DialpadShortcutAddedReceiver.class);
                                intent2.putExtra("source", 3);
                                PendingIntent broadcast = PendingIntent.getBroadcast(contactDetailActivity, 0, intent2, 201326592);
                                BuildersKt.launch(LifecycleKt.getCoroutineScope(contactDetailActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShortcutPinCoroutine(contactDetailActivity, broadcast, null));
                            }
                            break;
                        case 2:
                            ArrayList arrayList2 = contactDetailActivity.phoneNumbers;
                            // With zero or one number, the reminder sheet opens for the first
                            // number if there is one: ["555"] opens it for 555, and an empty list
                            // does nothing. With two or more numbers, the edit dialog is shown
                            // instead. A missing contactInfo leaves the name null.
                            if (arrayList2.size() <= 1) {
                                String str = (String) CollectionsKt.firstOrNull(arrayList2);
                                if (str != null) {
                                    ContactInfo contactInfo2 = contactDetailActivity.contactInfo;
                                    new CallReminderSheet(contactDetailActivity, new CallContact(contactInfo2 != null ? contactInfo2.displayName() : null, contactDetailActivity.avatarUrl, str, "")).show();
                                    break;
                                }
                            } else {
                                contactDetailActivity.showEditDialog(contactDetailActivity.getString(NPFog.d(2147299857)), ContactChannel.PHONE, new ContactDetailBlockCallback(contactDetailActivity, 1));
                                break;
                            }
                            break;
                        case 3:
                            ContactInfo contactInfo3 = contactDetailActivity.contactInfo;
                            // The contact id is passed only when both contactInfo and its id are
                            // non-null; otherwise PhoneBgSettingActivity starts without that
                            // extra.
                            Integer background = contactInfo3 != null ? contactInfo3.id : null;
                            Intent intent3 = new Intent(contactDetailActivity, (Class<?>) PhoneBgSettingActivity.class);
                            if (background != null) {
                                intent3.putExtra("OgTymcUlyBfKgTibbZLrbb", background.intValue());
                            }
                            contactDetailActivity.startActivity(intent3);
                            break;
                        case 4:
                        case 5:
                            // Toggles the flag, stores it under a key made from a fixed prefix
                            // plus the first number, then mirrors it into the report adapter
                            // before a full refresh. With no numbers the adapter still changes,
                            // but nothing is stored.
                            contactDetailActivity.isFirstLoad = !contactDetailActivity.isFirstLoad;
                            String str2 = (String) CollectionsKt.firstOrNull(contactDetailActivity.phoneNumbers);
                            if (str2 != null) {
                                boolean z = contactDetailActivity.isFirstLoad;
                                KvStore.putBoolean("UuRwqEF9CalDe3z5bWh2f2" + str2, z);
                            }
                            PieChartAdapter pieChartAdapter = contactDetailActivity.getReportAdapter();
                            pieChartAdapter.hasData = contactDetailActivity.isFirstLoad;
                            pieChartAdapter.notifyDataSetChanged();
                            break;
                        case 6:
                            // A blocked contact is unblocked across all its numbers; an unblocked
                            // one gets the tags dialog instead.
                            if (contactDetailActivity.isBlocked) {
                                contactDetailActivity.getViewModel().unblockNumbers(contactDetailActivity.phoneNumbers, null, 0);
                                break;
                            } else {
                                contactDetailActivity.showTagsDialog();
                                break;
                            }
                        case 7:
                            // One view serves as both banner arguments of AdSlotArgs. The dialog's
                            // icon, its message naming the text in nameText, and both actions are
                            // set before show is called last.
                            NativeOrBannerView nativeOrBannerView = new NativeOrBannerView(contactDetailActivity, null, 6);
                            AdPromptDialog adPromptDialog = new AdPromptDialog(contactDetailActivity);
                            adPromptDialog.setListener(contactDetailActivity);
                            new PopupBannerDelegate(new AdSlotArgs(nativeOrBannerView, nativeOrBannerView, contactDetailActivity, adPromptDialog.getLifecycleOwner()), 0, 12);
                            adPromptDialog.setIconImage(2131233279);
                            adPromptDialog.setMessage(contactDetailActivity.getString(NPFog.d(2147300093), new Object[]{contactDetailActivity.getBinding().nameText.getText()}));
                            adPromptDialog.addBannerView(nativeOrBannerView);
                            AdPromptDialog.showSecondaryAction$default(adPromptDialog, 0, 2131232722, new ContactPermissionAction(contactDetailActivity, 0), 5);
                            AdPromptDialog.showPrimaryButton$default(adPromptDialog, 0, 0, new ContactDetailDefaultAction(0), 7);
                            adPromptDialog.show();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            case 3:
                // The clicked view is unused. The same resource string is passed as the second and
                // fourth dialog arguments, with the entered email between them, and
                // CallerActionFunction receives the activity and the binding.
                View view = (View) obj;
                CheckInActivity checkInActivity = (CheckInActivity) obj2;
                int stringId = NPFog.d(2147299925);
                CheckInBinding checkInBinding = (CheckInBinding) obj3;
                new ConfirmDialog(checkInActivity, checkInActivity.getString(stringId), checkInBinding.emailText.getText().toString(), checkInActivity.getString(stringId), new CallerActionFunction(0, checkInActivity, checkInBinding)).show();
                break;
            case 4:
                // Writes the captured messages over the given connection through the
                // insert-or-replace adapter of the captured DAO implementation.
                SQLiteConnection database = (SQLiteConnection) obj;
                EntityInsertAdapter<CommMessage> insertionAdapter = ((MessageDaoImpl) obj2).insertOrReplaceAdapter;
                CommMessage[] commMessageArr = (CommMessage[]) obj3;
                if (commMessageArr != null) {
                    // Null entries are skipped: the adapter binds, steps and resets one statement per message.
                    insertionAdapter.insert(database, commMessageArr);
                    /* The shrinker had inlined the adapter's own loop here (bind is protected in Room 2.7):
                    // Messages are written one by one through a single prepared statement, which
                    // is reset after each step so the next bind starts clean.
                    SQLiteStatement statementPrepare = database.prepare("INSERT OR REPLACE INTO `messages` (`id`,`body`,`type`,`status`,`participants`,`date`,`read`,`thread_id`,`is_mms`,`attachment`,`sender_phone_number`,`sender_name`,`sender_photo_uri`,`subscription_id`,`is_scheduled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    try {
                        for (int i4 = 0; i4 < commMessageArr.length; i4++) {
                            CommMessage commMessage;
                            // Turns an out-of-range read into NoSuchElementException, matching
                            // iterator semantics.
                            try {
                                commMessage = commMessageArr[i4];
                            } catch (ArrayIndexOutOfBoundsException e) {
                                throw new NoSuchElementException(e.getMessage());
                            }
                            // Null entries are skipped, and a null array inserts nothing.
                            if (commMessage != null) {
                                insertionAdapter.bind(statementPrepare, commMessage);
                                statementPrepare.step();
                                statementPrepare.reset();
                            }
                        }
                    } catch (Throwable th) {
                        // Rethrows the original failure while the finally block closes the
                        // statement with it attached. On success the statement is closed once
                        // below.
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(statementPrepare, th);
                        }
                    }
                    Closeables.closeFinally(statementPrepare, null);
                    */
                }
                break;
            // Writes one PhoneCheckResult over the given connection through the captured DAO's
            // entity adapter; the argument must be a SQLiteConnection.
            case 5:
                ((MessageDao) obj2).entityAdapter.insert((SQLiteConnection) obj, (PhoneCheckResult) obj3);
                break;
            default:
                // Reached by kind 6 and any other unlisted kind. It returns onStateChanged's
                // result for the Boolean argument instead of Unit.
                FragmentActivity fragmentActivity2 = (FragmentActivity) obj2;
                return AvatarSearchBarView.onStateChanged((AvatarSearchBarView) obj3, fragmentActivity2, (Boolean) obj);
        }
        return unit;
    }
}
