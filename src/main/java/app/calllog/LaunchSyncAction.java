package app.calllog;

import androidx.lifecycle.b0_2;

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
      // Launched on the fragment's lifecycle scope, so the deletion is cancelled if the fragment
      // is destroyed. The list is passed through uncopied.
      zn.g_2.b(b0_2.a(owner), null, null, new DeletePhonesCoroutine(owner, this.list, null), 3);
      return Unit.INSTANCE;
   }
}
