/*
 * Stores the suspension state of an asynchronous batch save that runs in
 * CallLogSyncer.saveContacts. savedHelper, L$1 and L$2 keep the helper and the two lists across
 * suspensions, label tells which of the two suspension points was reached and result holds the
 * resumed value.
 */
package app.contact2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Suspend state of DBContactsHelper.insertOrUpdateContacts. */
@DebugMetadata(
   c = "com.obvavo.contact.elbelio.helpers.contact.DBContactsHelper",
   f = "DBContactsHelper.kt",
   l = {118, 120},
   m = "insertOrUpdateContacts"
)
public final class InsertOrUpdateContactsContinuation extends ContinuationImpl {

   public CallLogSyncer savedHelper;
   public List L$1;
   public ArrayList L$2;
   public int label;
   public Object result;
   public final CallLogSyncer helper;

   public InsertOrUpdateContactsContinuation(CallLogSyncer helper, Continuation completion) { 
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Sets the sign bit of label so the re-entered saveContacts call is flagged as a resumption.
      this.label |= Integer.MIN_VALUE;
      // The list argument is null and this object is passed as the continuation; whatever
      // saveContacts returns is handed back.
      return this.helper.saveContacts((List)null, this);
   }
}
