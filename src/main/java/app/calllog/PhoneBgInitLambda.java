package app.calllog;

import androidx.lifecycle.g0_2;

import app.ui.binding.ListPanelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import phone.ringtone.PhoneBgSettingViewModel;

import zn.f0_2;

@gn.e_2(
   c = "com.obvavo.contact.elbelio.function.phone.fragment.PhoneBgStaticBgFragment$initView$1$1$1",
   f = "PhoneBgStaticBgFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PhoneBgInitLambda extends gn.i_2 implements Function2 {
   public final PhoneBgStaticBgFragment owner;

   // owner is captured so the coroutine can reach the fragment's view model and binding.
   public PhoneBgInitLambda(PhoneBgStaticBgFragment owner, en.b_2<? super PhoneBgInitLambda> continuation) {
      super(2, (en.b_2) continuation);
      this.owner = owner;
   }

   @Override
   public final en.b_2 b(en.b_2 continuation, Object value) {
      return new PhoneBgInitLambda(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      f0_2 coroutineScope = (f0_2) scope;
      return ((PhoneBgInitLambda) this.b((en.b_2) continuation, coroutineScope)).k(Unit.INSTANCE);
   }

   @Override
   public final Object k(Object result) {
      fn.a_2 suspended = fn.a_2.COROUTINE_SUSPENDED;
      // Throws if result carries a failure. This must run before any work.
      an.m_2.a(result);
      PhoneBgStaticBgFragment owner = this.owner;
      PhoneBgSettingViewModel viewModel = owner.getViewModel();
      g0_2 selectedIndexData;
      Integer selectedIndex;
      // Both the view model and its LiveData may be null. Either one leaves selectedIndex null,
      // and then nothing scrolls.
      if (viewModel != null && (selectedIndexData = viewModel.lowMemSelectedIndex) != null) {
         selectedIndex = (Integer) selectedIndexData.d();
      } else {
         selectedIndex = null;
      }

      // Scrolls only when an index has been set. getBinding is assumed non-null at this point.
      if (selectedIndex != null) {
         ((ListPanelBinding) owner.getBinding()).listView.i0(selectedIndex);
      }

      return Unit.INSTANCE;
   }
}
