/*
 * Continuation state for RingtoneBaseViewModel.fetchRingtoneUri. It keeps the suspended call's
 * activity, the resume result and the state label, and on resumption re-enters fetchRingtoneUri
 * with itself.
 */
package phone.ringtone;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.phone.vm.RingtoneBaseViewModel", f = "RingtoneBaseViewModel.kt", l = 58, m = "getRingToneRealUri")
public final class RingtoneUriContinuation extends ContinuationImpl {
   public Activity activity;
   public Object result;
   public int label;
   public final RingtoneBaseViewModel viewModel;

   public RingtoneUriContinuation(RingtoneBaseViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Sets the top bit of label, the flag Kotlin's generated state machines use to tell a
      // resumption from a new call and reuse this object.
      label |= 0x80000000;
      return viewModel.fetchRingtoneUri(null, 0, this);
   }
}
