/*
 * Runs one-argument callbacks that each need two stored objects; kind chooses the branch and fixes
 * what target, extra and the argument must be. The branches cover avatar taps, a confirm dialog,
 * SQL execution with bound numbers, batch conversation inserts, single selection in a header list,
 * a subscription loading state, and follow-up work for the newest recent call. Every branch
 * returns Unit.
 */
package app.binding;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import app.ui.binding.HomeScreenBinding;
import app.ui.binding.InputFormBinding;
import app.ui.binding.LoadingBinding;
import phone.dialog.ConfirmDialog;
import app.db.dao.ConversationDaoImpl;
import app.block.vm.BlockItemSelection;
import app.block.adapter.HeaderAdapter;
import app.calllog.model.RecentCall;
import app.callhelper.IncomingCallTracker;
import app.notification.CallerReminderNotifier;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import app.media.MediaViewer;
import subscribe.dialog.SubscribeDialog;
import app.helpers.NotificationHelper;
import kotlin.collections.ArraysKt;
import app.util.collections.CollectionUtils;
import app.logging.KvStore;
import analytics.AnalyticsLogger;
import app.permission.ContextPermissionChecker;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The meaning of target, extra and the argument depends on kind; kind 2 expects a SQLiteConnection
 * argument, a SQL String target and a List of numbers as extra.
 */
public final class ContactPermissionHandler implements Function1 {
    /**
     * The second captured object, for example the contact detail binding for kind 0, the subscribe
     * dialog for kind 5, or a Context for the default kind.
     */
    public final Object extra;

    public final int kind;

    public final Object target;

    public ContactPermissionHandler(int i10, Object obj, Object obj_2) {
        this.kind = i10;
        this.target = obj;
        this.extra = obj_2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj_2 = this.extra;
        Object obj_3 = this.target;
        switch (this.kind) {
            case 0:
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj_3;
                // The tap does nothing while the avatar is hidden or while either contacts
                // permission is missing.
                if (!contactDetailActivity.isAvatarHidden && ContextPermissionChecker.hasPermissions(contactDetailActivity, new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"})) {
                    AppCompatImageView appCompatImageView = ((databinding.ActivityContactDetailBinding) obj_2).avatar;
                    // A null tag starts the image picker, but only if contactInfo is loaded. A
                    // String tag is opened in the viewer, and any other tag does nothing.
                    if (appCompatImageView.getTag() == null) {
                        if (contactDetailActivity.contactInfo != null) {
                            SplashActivity.sourceMarked = true;
                            SplashActivity.sourceValue = "contact_permission";
                            // Limits the system picker to images only.
                            ActivityResultContracts.PickVisualMedia.ImageOnly imageType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                            PickVisualMediaRequest mediaPickRequest = PickVisualMediaRequestKt.PickVisualMediaRequest(imageType);
                            contactDetailActivity.pickImageLauncher.launch(mediaPickRequest);
                        }
                    } else {
                        Object tag = appCompatImageView.getTag();
                        if (tag instanceof String) {
                            String[] strArr = {(String) tag};
                            // Wraps the single path in a one-item list for the viewer and passes
                            // the avatar view along with it.
                            MediaViewer.open(contactDetailActivity, ArraysKt.toList(strArr), appCompatImageView);
                        }
                    }
                    return unit;
                }
                return unit;
            case 1:
                ConfirmDialog confirmDialog = (ConfirmDialog) obj_3;
                // The typed text goes to onConfirm before the dialog is dismissed; String.valueOf
                // turns a null text into the string "null".
                confirmDialog.onConfirm.invoke(String.valueOf(((InputFormBinding) obj_2).inputField.getText()));
                confirmDialog.dismiss();
                return unit;
            case 2:
                SQLiteStatement statementPrepare = ((SQLiteConnection) obj).prepare((String) obj_3);
                try {
                    Iterator it = ((List) obj_2).iterator();
                    // SQLiteStatement parameters are 1-based, so for the list [7, 9] 7 is bound at 1 and
                    // 9 at 2.
                    int i12 = 1;
                    while (it.hasNext()) {
                        int i13 = i12 + 1;
                        statementPrepare.bindLong(i12, ((Number) it.next()).intValue());
                        i12 = i13;
                    }
                    // Executes once, after every value is bound; the finally block closes the
                    // statement even if binding or stepping throws.
                    statementPrepare.step();
                    return unit;
                } finally {
                    statementPrepare.close();
                }
            case 3:
                ((ConversationDaoImpl) obj_3).insertAdapter.insert((SQLiteConnection) obj, (Iterable) (List) obj_2);
                return unit;
            case 4:
                BlockItemSelection blockItemSelection = (BlockItemSelection) obj_3;
                // Single selection: the tapped item is set selected, and every item with a
                // different id is then cleared. Items sharing its id keep their current flag.
                blockItemSelection.selected = true;
                HeaderAdapter headerAdapter = (HeaderAdapter) obj_2;
                for (BlockItemSelection other : (ArrayList<BlockItemSelection>) headerAdapter.items) {
                    if (other.item.id != blockItemSelection.item.id) {
                        other.selected = false;
                    }
                }
                // Redraws everything, because any row's flag may have changed.
                headerAdapter.notifyDataSetChanged();
                return unit;
            case 5:
                Boolean bool = (Boolean) obj;
                // A null argument counts as loading, so null and TRUE both show the loading state
                // and FALSE shows the content.
                boolean zEquals = bool == null ? true : bool.equals(Boolean.TRUE);
                Iterator it_2 = ((ArrayList) obj_3).iterator();
                while (it_2.hasNext()) {
                    LoadingBinding loadingBinding = (LoadingBinding) it_2.next();
                    View contentFrame = loadingBinding.contentFrame;
                    // While loading, the frame is VISIBLE and the texts are INVISIBLE, so they
                    // keep their space. When loading ends, the frame is GONE and the texts are
                    // VISIBLE.
                    contentFrame.setVisibility(zEquals ? 0 : 8);
                    loadingBinding.titleText.setVisibility(zEquals ? 4 : 0);
                    loadingBinding.buttonText.setVisibility(zEquals ? 4 : 0);
                    loadingBinding.messageText.setVisibility(zEquals ? 4 : 0);
                }
                SubscribeDialog subscribeDialog = (SubscribeDialog) obj_2;
                subscribeDialog.getBinding().loadingView.setVisibility(zEquals ? 0 : 8);
                // The dialog is refreshed only once loading has ended.
                if (!zEquals) {
                    subscribeDialog.refresh();
                }
                return unit;
            default:
                // Only the first recent call is used; with no first element, nothing happens.
                RecentCall recentCall = (RecentCall) CollectionUtils.firstOrNull((List) obj);
                if (recentCall != null) {
                    int callType = recentCall.getType();
                    // Any call whose type is not 2 and whose number is not a saved contact is
                    // submitted on the IO dispatcher in the app scope.
                    if (callType != 2 && !recentCall.isContact()) {
                        MyApp app = MyApp.getInstance();
                        BuildersKt.launch(app.appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new IncomingCallTracker.SubmitIncomingCallsCoroutine(recentCall, null));
                    }
                    String str = (String) obj_3;
                    // Then the type decides. Type 3 launches RecordRingingCoroutine, logs an event
                    // and may notify; type 5 launches ClearRecordCoroutine; any other type
                    // launches ClearRingingCoroutine. For example, a type 1 call from a
                    // non-contact is submitted and then its ringing state is cleared.
                    if (callType != 3) {
                        if (callType != 5) {
                            MyApp app2 = MyApp.getInstance();
                            BuildersKt.launch(app2.appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new IncomingCallTracker.ClearRingingCoroutine(str, null));
                        } else {
                            MyApp app3 = MyApp.getInstance();
                            BuildersKt.launch(app3.appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new IncomingCallTracker.ClearRecordCoroutine(str, null));
                        }
                    } else {
                        MyApp app4 = MyApp.getInstance();
                        BuildersKt.launch(app4.appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new IncomingCallTracker.RecordRingingCoroutine(str, null));
                        AnalyticsLogger.logEvent("incoming_notdefault_missed_count");
                        MyApp app5 = MyApp.getInstance();
                        // The missed-call notice is sent only when notifications are enabled and
                        // the stored int for that key is 0, which is also the value when the key
                        // is unset.
                        if (new NotificationHelper(app5).notificationManager.areNotificationsEnabled()) {
                            if (KvStore.getInt("BDCec6VYP8Pr6Mng", 0) == 0) {
                                // In this branch, extra must be a Context and target the number
                                // String.
                                CallerReminderNotifier.instance.notifyMissedCall((Context) obj_2, str);
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
