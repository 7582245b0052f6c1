/*
 * Removes a group of messages from a ThreadActivity's in-memory list and leaves the rest of the
 * work to DeleteMessagesJob on the main dispatcher. Before removing anything, it records where the
 * group's first element sits in the activity's message ids and which message was last in the list.
 * This way the job receives the state from before the removal.
 */
package app.msg.thread;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import app.db.model.CommMessage;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ThreadMessageRemover implements Function3 {
    public final ThreadActivity this$0;

    public ThreadMessageRemover(ThreadActivity threadActivity) {
        this.this$0 = threadActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        ((Boolean) obj2).booleanValue();
        ((Boolean) obj3).booleanValue();
        ThreadActivity threadActivity = this.this$0;
        // indexOf gives -1 if the first element is not among the ids, and first throws on an empty
        // list.
        int firstIndex = threadActivity.getMessageIds().indexOf(CollectionsKt.first(list));
        // Captured before removeAll, so it is the last message even if that message is one of
        // those removed. last throws if messages is empty.
        CommMessage lastMessage = (CommMessage) CollectionsKt.last(threadActivity.messages);
        // toList makes a copy, so removeAll works on a snapshot of the given list.
        threadActivity.messages.removeAll(CollectionsKt.toList((Iterable) list));
        LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(threadActivity.getLifecycle());
        // The job receives the original list together with the saved index and last message.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DeleteMessagesJob(threadActivity, lastMessage, firstIndex, list, null));
        return Unit.INSTANCE;
    }
}
