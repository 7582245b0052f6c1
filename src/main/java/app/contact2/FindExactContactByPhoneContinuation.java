package app.contact2;

import org.jetbrains.annotations.NotNull;

import gn.c_2;
import gn.e_2;

/** Suspend state of DBContactsHelper.findExactContactByPhone. */
@e_2(
   c = "com.obvavo.contact.elbelio.helpers.contact.DBContactsHelper",
   f = "DBContactsHelper.kt",
   l = {73},
   m = "findExactContactByPhone"
)
public final class FindExactContactByPhoneContinuation extends c_2 {

   public String L$0;
   public int label;
   public Object result;
   public final DBContactsHelper helper;

   public FindExactContactByPhoneContinuation(DBContactsHelper helper, en.b_2<? super FindExactContactByPhoneContinuation> completion) {
      super((en.b_2) completion);
      this.helper = helper;
   }

   // Setting the sign bit marks this as a resumed call so findExactContactByPhone continues from
   // label instead of starting over.
   @Override
   public final Object k(@NotNull Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The null phone is not read on resume; the saved state in this object is used.
      return this.helper.findExactContactByPhone((String)null, this);
   }
}
