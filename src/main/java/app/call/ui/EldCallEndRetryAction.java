/*
 * Callback handed to BlockListChecker.runIfAllowed. When invoked, it launches
 * CallHistoriesInfoCoroutine for the stored phone number on the activity's lifecycle scope, using
 * the activity's binding.
 */
package app.call.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleKt;

import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.binding.ContactItemBinding2;

public final class EldCallEndRetryAction implements Function1 {
    public final EldCallEndActivity this$0;
    public final String phoneNumber;

    public EldCallEndRetryAction(EldCallEndActivity eldCallEndActivity, String str) {
        this.this$0 = eldCallEndActivity;
        this.phoneNumber = str;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        String phoneNumber = this.phoneNumber;
        int marker = EldCallEndActivity.initMarker;
        EldCallEndActivity activity = this.this$0;
        // The binding is fetched when the callback runs, not when the action was built.
        ContactItemBinding2 binding = activity.getBinding();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallHistoriesInfoCoroutine(activity, binding, phoneNumber, null));
        // Returns Unit right away; the launched coroutine runs on its own and is cancelled with
        // the activity's lifecycle.
        return Unit.INSTANCE;
    }
}
