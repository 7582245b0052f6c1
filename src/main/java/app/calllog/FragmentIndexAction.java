/*
 * Each invoke makes the captured fragment select the tab at the captured position and returns
 * Unit.
 */
package app.calllog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentIndexAction implements Function0 {
   public final CallRecordFragment owner;
   public final int position;

   public FragmentIndexAction(CallRecordFragment owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Object invoke() {
      this.owner.selectTab(this.position);
      return Unit.INSTANCE;
   }
}
