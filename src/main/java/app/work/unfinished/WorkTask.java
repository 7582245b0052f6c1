/*
 * Implements a Kotlin no-argument function whose invoke method picks an action by a case number
 * fixed at construction and casts the stored receiver to that action's type. The actions include
 * enqueuing a WorkManager continuation, posting a number remark, opening pages and activities,
 * building adapters and DAOs, and gathering serializer descriptors. Cases 4, 5, 6, 10 and the
 * default return the object they build; case 0 returns Unit or throws, and the rest return Unit. A
 * receiver of the wrong type fails with a ClassCastException.
 */
package app.work.unfinished;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.utils.EnqueueUtilsKt;
import androidx.work.impl.WorkDatabase;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.db.CommDatabase_Impl;
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.msg.activity.NewMessageActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ReceiveMessageActivity;
import com.obvavo.contact.elbelio.function.search.activity.OnlineSearchActivity;
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import adview.AdViewContract;
import analytics.AnalyticsLogger;
import app.ui.actions.ClickActionHandler;
import app.ads.holder.FragmentAdHolder;
import app.base2.BaseBindingAdapter;
import app.binding.RemarkContactSuspendLambda;
import app.compose.HighlightAdapter;
import app.compose.MessageAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.contact.detail.ContactListViewModel;
import app.contact.detail.NumberReportPostRemarkedTels;
import app.db.dao.ConversationDaoImpl;
import app.list.CategoryAdapter;
import app.network.model.BlockType;
import app.sync.util.ImageCompressor;
import ui.adapters.BindingFactory;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;

// Runs one of several small actions, selected by caseId, on the given receiver.
public final class WorkTask implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 11 reaches the default branch.
     */
    public final int caseId;
    /**
     * Untyped target; each branch casts it to the type it needs.
     */
    public final Object receiver;

    public WorkTask(Object obj, int i) {
        this.caseId = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null unless case 6 finds type-parameter serializers.
        ArrayList arrayList = null;

        Object obj = this.receiver;
        switch (this.caseId) {
            case 0:
                WorkContinuationImpl workContinuation = (WorkContinuationImpl) obj;
                String enqueueTag = Logger.tagWithPrefix("EnqueueRunnable");
                // A continuation with cycles is rejected before any database write, with an
                // IllegalStateException that includes the continuation's string form.
                if (!workContinuation.hasCycles()) {
                    WorkManagerImpl workManager = workContinuation.getWorkManagerImpl();
                    WorkDatabase workDatabase = workManager.getWorkDatabase();
                    Configuration configuration = workManager.getConfiguration();
                    // The limit check and the insert share one transaction. If either throws,
                    // setTransactionSuccessful is skipped and endTransaction in the finally block
                    // rolls the writes back.
                    workDatabase.beginTransaction();
                    boolean needsScheduling;
                    try {
                        EnqueueUtilsKt.checkContentUriTriggerWorkerLimits(workDatabase, configuration, workContinuation);
                        needsScheduling = EnqueueRunnable.addToDatabase(workContinuation);
                        workDatabase.setTransactionSuccessful();
                    } finally {
                        workDatabase.endTransaction();
                    }
                    // Scheduling runs only after the transaction has committed, and only when the
                    // insert reports that scheduling is needed.
                    if (needsScheduling) {
                        Schedulers.schedule(configuration, workManager.getWorkDatabase(), workManager.getSchedulers());
                    }
                    return Unit.INSTANCE;
                }
                String message = "WorkContinuation has cycles (" + workContinuation + ")";
                throw new IllegalStateException(message);
            case 1:
                int defaultValue = ContactDetailActivity.DEFAULT_VALUE;
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj;
                contactDetailActivity.showRewardDialog();
                return Unit.INSTANCE;
            case 2:
                NumberReportDetailActivity numberReportDetailActivity = (NumberReportDetailActivity) obj;
                Iterator iterator = numberReportDetailActivity.getPendingItems().iterator();
                Object next;
                // Finds the first selected block type, or null when none is selected
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    // The loop stops on the first item whose select flag is true; with items A
                    // (not selected) and B (selected), next ends as B.
                    next = iterator.next();
                } while (!((BlockType) next).getSelect());
                BlockType selectedType = (BlockType) next;
                // One list holding the phone number, shared by both coroutines started below.
                ArrayList listToArrayList = CollectionsKt.arrayListOf(new String[]{numberReportDetailActivity.getPhoneNumber()});
                ContactListViewModel viewModel = numberReportDetailActivity.getViewModel();
                // With no selected type, both the type id and the logged type name are null.
                Integer typeId = selectedType != null ? Integer.valueOf(selectedType.getTypeId()) : null;
                // The view-model coroutine posts the remark; a second coroutine, on the IO
                // dispatcher in the activity's lifecycle scope, saves the same selection after the
                // two analytics events are logged.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NumberReportPostRemarkedTels(listToArrayList, typeId, viewModel, null));
                String typeName = selectedType != null ? selectedType.getTypeName() : null;
                AnalyticsLogger.logEvent("contact_mark_style_click", typeName);
                AnalyticsLogger.logEvent("contact_mark_ok_click");
                BuildersKt.launch(LifecycleKt.getCoroutineScope(numberReportDetailActivity.getLifecycle()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemarkContactSuspendLambda(selectedType, listToArrayList, null));
                return Unit.INSTANCE;
            case 3:
                AuthorizeNewActivity authorizeNewActivity = (AuthorizeNewActivity) obj;
                int authorizeIndex = AuthorizeNewActivity.DEFAULT_INDEX3;
                // The source marker is set before the page opens, even if the launch then fails.
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "service_term";
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.app-site.example/terms-service.html"));
                    authorizeNewActivity.startActivity(intent);
                } catch (Exception exc) {
                    exc.toString();
                }
                return Unit.INSTANCE;
            case 4:
                return new ConversationDaoImpl((CommDatabase_Impl) obj);
            case 5:
                OnlineSearchActivity onlineSearchActivity = (OnlineSearchActivity) obj;
                ArrayList items = onlineSearchActivity.getItems();
                // The adapter is built over the activity's current item list and returned with its
                // click handler attached.
                BaseBindingAdapter adapter = new CategoryAdapter(onlineSearchActivity, items);
                adapter.onPositionSelected = new ClickActionHandler(onlineSearchActivity, 9);
                return adapter;
            case 6:
                GeneratedSerializer generatedSerializer = (GeneratedSerializer) obj;
                // A null serializer or null type-parameter array leaves the list null, and that
                // null goes to compactArray as is.
                if (generatedSerializer != null) {
                    KSerializer[] typeParametersSerializers = generatedSerializer.typeParametersSerializers();
                    if (typeParametersSerializers != null) {
                        int length = typeParametersSerializers.length;
                        arrayList = new ArrayList<>(length);
                        int count = typeParametersSerializers.length;
                        int index = 0;
                        // Adds one descriptor per type-parameter serializer, in order; two type
                        // parameters give a list of two descriptors.
                        while (index < count) {
                            arrayList.add(typeParametersSerializers[index].getDescriptor());
                            index++;
                        }
                    }
                }
                return Platform_commonKt.compactArray(arrayList);
            case 7:
                Boolean bool = true;
                ((Function1) obj).invoke(bool);
                return Unit.INSTANCE;
            case 8:
                MineCardInfoActivity mineCardInfoActivity = (MineCardInfoActivity) obj;
                int cardFlag = MineCardInfoActivity.DEFAULT_FLAG;

                // The click is logged before the subscribe screen opens.
                AnalyticsLogger.logEvent("me_reportactivty_review_click");
                Intent intent2 = new Intent(mineCardInfoActivity, SubscribeActivity.class);
                mineCardInfoActivity.startActivity(intent2);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 9:
                ((AdViewContract) ((FragmentAdHolder) obj).adContainer.view).release();
                return Unit.INSTANCE;
            case 10:
                BindingFactory bindingFactory = new BindingFactory(2);
                NewMessageActivity newMessageActivity = (NewMessageActivity) obj;
                HighlightAdapter adapter2 = new HighlightAdapter(newMessageActivity, bindingFactory);
                // Starts the adapter with an empty query.
                adapter2.query = "";
                return adapter2;
            case 11:
                ReceiveMessageActivity receiveMessageActivity = (ReceiveMessageActivity) obj;
                // The choice depends on whether the app is in the foreground: if not, the splash
                // screen opens with an added launch flag; if so, the main screen opens directly.
                boolean needsSplash = !MyApp.isForeground;
                Intent intent3;
                if (needsSplash) {
                    intent3 = new Intent(receiveMessageActivity, SplashActivity.class);
                    intent3.addFlags(268435456);
                    // Both targets get the same value, but under different extra keys.
                    intent3.putExtra("jCWDFWmX8lPCtqQ4", "out_dialog_sms");
                } else {
                    intent3 = new Intent(receiveMessageActivity, MainActivity.class);
                    intent3.putExtra("Hvk31NEa6s", "out_dialog_sms");
                }
                receiveMessageActivity.startActivity(intent3);
                // Finishes the message screen after starting the next one, so it does not stay on
                // the back stack.
                receiveMessageActivity.finish();
                return Unit.INSTANCE;
            default:
                // Any other case number expects a message adapter and builds the compressor from
                // that adapter's activity.
                return new ImageCompressor(((MessageAdapter) obj).activity);
        }
    }
}
