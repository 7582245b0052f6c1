/*
 * Each invoke starts a DeletePhonesCoroutine for the captured list, running in the fragment's
 * lifecycle scope.
 */
package app.calllog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchSyncAction implements Function0 {
   public final CallRecordFragment owner;
   public final ArrayList list;

   public LaunchSyncAction(CallRecordFragment owner, ArrayList list) {
      this.owner = owner;
      this.list = list;
   }

   @Override
   public final Object invoke() {
      CallRecordFragment owner = this.owner;
      // The coroutine is cancelled if the fragment's lifecycle is destroyed. invoke returns Unit
      // without waiting for it to finish.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePhonesCoroutine(owner, this.list, null));
      return Unit.INSTANCE;
   }
}
