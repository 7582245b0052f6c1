package app.contact2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import gn.c_2;
import gn.e_2;

/** Suspend state of DBContactsHelper.insertOrUpdateContacts. */
@e_2(
   c = "com.obvavo.contact.elbelio.helpers.contact.DBContactsHelper",
   f = "DBContactsHelper.kt",
   l = {118, 120},
   m = "insertOrUpdateContacts"
)
public final class InsertOrUpdateContactsContinuation extends c_2 {

   public DBContactsHelper savedHelper;
   public List L$1;
   public ArrayList L$2;
   public int label;
   public Object result;
   public final DBContactsHelper helper;

   public InsertOrUpdateContactsContinuation(DBContactsHelper helper, c_2 completion) { 
      super(completion);
      this.helper = helper;
   }

   // The sign bit in label marks a resumption, letting insertOrUpdateContacts pick up at one of
   // its two suspension points.
   @Override
   public final Object k(@NotNull Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The null list is ignored on resume; L$1 and L$2 carry the saved lists.
      return this.helper.insertOrUpdateContacts((List)null, this);
   }
}
