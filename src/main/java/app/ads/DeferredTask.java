/*
 * Runs one of several deferred actions chosen by taskId when invoked as a Kotlin Function0, with
 * the meaning and type of arg1 and arg2 set by that id. Id 0 starts a bid settlement job, 1 starts
 * UMP consent monitoring on a splash screen, 2 opens a number report, and 3 opens a message
 * attachment. Every other id syncs contacts and, when permitted, call-log entries. Each case casts
 * its arguments without checks, so a mismatched id and argument pair throws ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import app.contact2.ContactSyncer;
import app.compose.MessageAdapter;
import app.consent.MonitorUmpCoroutine;
import app.helpers2.CursorUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import app.permission.ContextPermissionChecker;
import app.attachment.AttachmentSelection;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Function0 {

    /**
     * Ids 0 to 3 select their own case, and any other value falls through to the contact sync.
     */
    public final int taskId;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final Object invoke() {
        Object second = arg2;
        Object first = arg1;
        switch (this.taskId) {
            case 0: {
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                Job supervisor = SupervisorKt.SupervisorJob(null);
                // Each invocation builds a new IO-dispatched scope with a SupervisorJob that is
                // not tied to any lifecycle, so a failing child does not cancel the scope.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(ioDispatcher, supervisor));
                Context context = (Context) second;
                BidSession strategyManager = (BidSession) first;
                // async with DEFAULT start schedules the job immediately, and its Deferred is kept
                // in loadJob so other code can await or cancel it.
                strategyManager.loadJob = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new BidSettlementJob(strategyManager, context).run((kotlin.coroutines.Continuation) c));
                return Unit.INSTANCE;
            }
            case 1: {
                SplashActivity activity = (SplashActivity) first;
                LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(activity.getLifecycle());
                SharedPreferences preferences = (SharedPreferences) second;
                MonitorUmpCoroutine monitorTask = new MonitorUmpCoroutine(activity, preferences, null);
                // launchWhenCreated runs the monitor only while the activity lifecycle is at least
                // CREATED, and the Job it returns is the result of invoke.
                return coroutineScope.launchWhenCreated(monitorTask);
            }
            case 2: {
                MainActivity activity = (MainActivity) first;
                // A null arg2 is passed on as an empty number string.
                NumberReportDetailActivity.Launcher.INSTANCE.start(activity, second == null ? "" : (String) second, null, null);
                return Unit.INSTANCE;
            }
            case 3: {
                ThreadActivity threadActivity = ((MessageAdapter) first).activity;
                AttachmentSelection record = (AttachmentSelection) second;
                // The attachment opens from the ThreadActivity that owns the MessageAdapter, using
                // the selection's uri, mime type and file name.
                CursorUtils.openFile(threadActivity, record.uri, record.mimetype, record.filename);
                return Unit.INSTANCE;
            }
            default: {
                ContactSyncer syncer = (ContactSyncer) first;
                ArrayList simInfo = (ArrayList) second;
                // Task 4 stars the contacts, task 5 unstars them.
                boolean starred = this.taskId == 4;
                syncer.syncContacts(simInfo, starred);
                String[] strArr = Arrays.copyOf(new String[]{"android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"}, 2);
                // Contacts are synced in every case, but call-log entries are written only when
                // both READ_CALL_LOG and WRITE_CALL_LOG are granted.
                if (ContextPermissionChecker.hasPermissions(syncer.context, strArr)) {
                    syncer.writeCallLog(simInfo, starred);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public DeferredTask(int id, Object obj, Object obj2) {
        super();
        this.taskId = id;
        this.arg1 = obj;
        this.arg2 = obj2;
    }
}
