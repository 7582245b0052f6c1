/*
 * Scrolls the fragment's list to the index held in its view model's lowMemSelectedIndex. It does
 * nothing when the view model, that LiveData or its current value is null. invoke builds a fresh
 * instance through create and runs its body at once.
 */
package app.calllog;

import androidx.lifecycle.LiveData;
import app.ui.binding.ListPanelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import phone.ringtone.PhoneBgSettingViewModel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.obvavo.contact.elbelio.function.phone.fragment.PhoneBgStaticBgFragment$initView$1$1$1",
   f = "PhoneBgStaticBgFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PhoneBgInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PhoneBgFragment owner;

   public PhoneBgInitLambda(PhoneBgFragment owner, Continuation<? super PhoneBgInitLambda> continuation) {
      // The arity of 2 matches the scope and continuation that invoke receives.
      super(2, (Continuation) continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PhoneBgInitLambda(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      return ((PhoneBgInitLambda) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result passed in on resumption is rethrown here, before any view work is done.
      ResultKt.throwOnFailure(result);
      PhoneBgFragment owner = this.owner;
      PhoneBgSettingViewModel viewModel = owner.getViewModel();
      LiveData selectedIndexData;
      Integer selectedIndex;
      if (viewModel != null && (selectedIndexData = viewModel.lowMemSelectedIndex) != null) {
         // getValue returns the most recently set value, or null if nothing has been set yet.
         selectedIndex = (Integer) selectedIndexData.getValue();
      } else {
         selectedIndex = null;
      }

      // The binding must be a ListPanelBinding. The body has no suspension point, so it always
      // completes within a single call.
      if (selectedIndex != null) {
         ((ListPanelBinding) owner.getBinding()).listView.scrollToPosition(selectedIndex);
      }

      return Unit.INSTANCE;
   }
}
