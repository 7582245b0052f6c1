/*
 * Two click handlers for the thread screen, picked by $kind. Kind 0 opens ContactDetailActivity
 * for the first phone number of the first recipient, converted to display form, and logs a
 * check-click event. Any other kind checks BlockListChecker.isBlocked for the app context. When
 * that is true, it launches ComposeClearCoroutine on the IO dispatcher within the lifecycle scope
 * of the message controller's owner. Otherwise it asks the activity to request its role, with a
 * callback that ignores the answer. In both cases a delete-click event is logged.
 */
package app.msg.thread;

import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics.AnalyticsLogger;
import app.compose.ComposeClearCoroutine;
import app.compose.ComposeViewModel;
import app.helpers2.BlockListChecker;
import app.helpers2.MessageTextUtils;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.contacts.Recipient;

import org.gorilla.commons.models.PhoneNumber;

public final class ThreadContactDeleteActions implements Function1 {
    public final int $kind;
    public final ThreadActivity this$0;

    public ThreadContactDeleteActions(ThreadActivity threadActivity, int kind) {
        this.$kind = kind;
        this.this$0 = threadActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i10 = this.$kind;
        ThreadActivity threadActivity = this.this$0;
        switch (i10) {
            case 0:
                View view = (View) obj;
                // An empty recipient list skips the screen launch, but the event below is still
                // logged.
                Recipient recipient = (Recipient) CollectionsKt.firstOrNull(threadActivity.recipients);
                if (recipient != null) {
                    PhoneNumber phoneNumber = (PhoneNumber) CollectionsKt.firstOrNull(recipient.phoneNumbers);
                    String normalizedNumber = phoneNumber != null ? phoneNumber.getNormalizedNumber() : null;
                    // A recipient with no phone numbers, or with a null normalized number, keeps
                    // the value null and skips conversion. The detail screen still opens, with a
                    // null phoneNumber extra.
                    if (normalizedNumber != null) {
                        normalizedNumber = MessageTextUtils.toDisplayNumber(normalizedNumber);
                    }
                    // bundleOf turns this single pair into a Bundle keyed "phoneNumber". copyOf
                    // with length 1 passes the same one-element array on.
                    Pair[] pairArr = {new Pair("phoneNumber", normalizedNumber)};
                    threadActivity.startActivity(new Intent(threadActivity, (Class<?>) ContactDetailActivity.class).putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, 1))));
                }
                AnalyticsLogger.logEvent("sms_check_click");
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                if (BlockListChecker.isBlocked(MyApp.getContext())) {
                    ComposeViewModel messageController = threadActivity.getMessageController();
                    // The scope belongs to the controller's lifecycleOwner, so the clear job's
                    // lifetime follows that owner rather than this activity directly.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(messageController.lifecycleOwner);
                    BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ComposeClearCoroutine(messageController, null));
                } else {
                    // The role request's result is dropped, so granting the role does not retry
                    // the delete from here.
                    threadActivity.requestRole(granted -> Unit.INSTANCE);
                }
                AnalyticsLogger.logEvent("sms_detail_delete_click");
                return Unit.INSTANCE;
        }
    }
}
