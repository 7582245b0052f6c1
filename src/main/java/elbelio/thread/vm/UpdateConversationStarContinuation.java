package elbelio.thread.vm;

import androidx.lifecycle.i0_2;

import app.helpers2.ConversationHelper;
import app.sync.util.ThreadFlagStore;

import com.obvavo.contact.elbelio.MyApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zn.f0_2;

/**
 * Each launch copies the thread id, star value and view model into a new instance through b, so
 * the captured values never change.
 */
@gn.e_2(c = "com.obvavo.contact.elbelio.function.msg.vm.ThreadViewModel$updateConversationStar$1", f = "ThreadViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateConversationStarContinuation extends gn.i_2 implements Function2 {
    public final boolean $star;
    public final long $threadId;
    public final ThreadViewModel viewModel;

    public UpdateConversationStarContinuation(long threadId, boolean star, ThreadViewModel threadViewModel, en.b_2<? super UpdateConversationStarContinuation> continuation) {
        super(2, continuation);
        $threadId = threadId;
        $star = star;
        viewModel = threadViewModel;
    }

    @Override
    public final en.b_2 b(en.b_2 continuation, Object value) {
        return new UpdateConversationStarContinuation($threadId, $star, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateConversationStarContinuation) b((en.b_2) continuation, (f0_2) scope)).k(Unit.INSTANCE);
    }

    // The body runs in a single step with no suspension point. It always returns Unit and never
    // the suspended marker.
    @Override
    public final Object k(Object result) {
        fn.a_2 coroutineSingletons = fn.a_2.COROUTINE_SUSPENDED;
        an.m_2.a(result);
        // The database is written first. The in-memory map and starredFlag only change after this
        // call returns without throwing, so all three end up holding the same $star.
        ConversationHelper.getConversationDao(MyApp.AppAccessor.getInstance()).updateRead($threadId, $star);
        Long thr = new Long($threadId);
        boolean bln = $star;
        // Keyed by the boxed thread id, so a later write for the same thread replaces this entry.
        ThreadFlagStore.flags.put(thr, bln);
        i0_2<Boolean> starredFlag = viewModel.starredFlag;
        starredFlag.i(bln);
        return Unit.INSTANCE;
    }
}
