/*
 * Coroutine body that records a conversation's star flag in three places, in order: the
 * conversation DAO through updateRead, the shared ThreadFlagStore.flags map keyed by thread id,
 * and the view model's starredFlag. It has no suspension point, so one invokeSuspend call does all
 * the work and returns Unit; create copies the captured id, flag and view model into a fresh
 * instance, and invoke builds and runs it.
 */
package elbelio.thread.vm;

import androidx.lifecycle.MutableLiveData;
import app.helpers2.ConversationHelper;
import app.sync.util.ThreadFlagStore;

import com.obvavo.contact.elbelio.MyApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.vm.ThreadViewModel$updateConversationStar$1", f = "ThreadViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateConversationStarContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $star;
    public final long $threadId;
    public final ThreadViewModel viewModel;

    public UpdateConversationStarContinuation(long threadId, boolean star, ThreadViewModel threadViewModel, Continuation<? super UpdateConversationStarContinuation> continuation) {
        super(2, (Continuation) continuation);
        $threadId = threadId;
        $star = star;
        viewModel = threadViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateConversationStarContinuation($threadId, $star, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateConversationStarContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any write happens.
        ResultKt.throwOnFailure(result);
        ConversationHelper.getConversationDao(MyApp.getInstance()).updateRead($threadId, $star);
        Long thr = new Long($threadId);
        boolean bln = $star;
        ThreadFlagStore.flags.put(thr, bln);
        MutableLiveData<Boolean> starredFlag = viewModel.starredFlag;
        // postValue works from any thread and delivers on the main thread, so observers see the
        // flag after the DAO and map hold it.
        starredFlag.postValue(bln);
        return Unit.INSTANCE;
    }
}
