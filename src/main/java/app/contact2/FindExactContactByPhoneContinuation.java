/*
 * Stores the suspension state of an asynchronous contact lookup by phone number that runs in
 * CallLogSyncer.findByNumber. The fields keep the saved number in L$0, the step reached in label
 * and the value the suspension resumed with, so the lookup can resume where it stopped.
 */
package app.contact2;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Suspend state of DBContactsHelper.findExactContactByPhone. */
@DebugMetadata(
   c = "com.obvavo.contact.elbelio.helpers.contact.DBContactsHelper",
   f = "DBContactsHelper.kt",
   l = {73},
   m = "findExactContactByPhone"
)
public final class FindExactContactByPhoneContinuation extends ContinuationImpl {

   public String L$0;
   public int label;
   public Object result;
   public final CallLogSyncer helper;

   public FindExactContactByPhoneContinuation(CallLogSyncer helper, Continuation<? super FindExactContactByPhoneContinuation> completion) {
      super((Continuation) completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Setting the sign bit of label marks the call as a resumption before control re-enters
      // findByNumber.
      this.label |= Integer.MIN_VALUE;
      // The number argument is null; findByNumber is given this object as its continuation, and
      // its return value is passed back.
      return this.helper.findByNumber((String)null, this);
   }
}
