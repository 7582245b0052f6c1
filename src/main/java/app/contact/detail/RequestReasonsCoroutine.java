package app.contact.detail;

import app.helpers.AppFeatureUtils;
import app.network.model.BlockTypeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for ContactDetailViewModel.requestReasons.
 */
@gn.e_2(c = "com.obvavo.contact.elbelio.function.contact.vm.ContactDetailViewModel$requestReasons$1", f = "ContactDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestReasonsCoroutine extends gn.i_2 implements Function2 {

    public final ContactDetailViewModel viewModel;

    public RequestReasonsCoroutine(ContactDetailViewModel contactDetailViewModel, en.b_2<? super RequestReasonsCoroutine> continuation) {
        super(2, (en.b_2) continuation);
        this.viewModel = contactDetailViewModel;
    }

    @Override
    public final en.b_2 b(en.b_2 continuation, Object value) {
        return new RequestReasonsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance for each call, so repeated launches share no state.
        return ((RequestReasonsCoroutine) b((en.b_2) continuation, (zn.f0_2) scope)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object result) {
        fn.a_2 coroutineSingletons = fn.a_2.COROUTINE_SUSPENDED;
        // Rethrows if result carries a failure before any work starts.
        an.m_2.a(result);
        // Calls loadCallerList with true. If it returns null, reasons is left unchanged and no
        // error is reported.
        BlockTypeResponse loadCallerList = AppFeatureUtils.loadCallerList(true);
        if (loadCallerList != null) {
            this.viewModel.reasons.setValue(loadCallerList.getList());
        }
        return Unit.INSTANCE;
    }
}
