/*
 * Two callbacks share one Function2 and are chosen by kind. Kind 0 opens a contact detail screen
 * for a call-history entry using the fragment held in target. Any other kind handles a Boolean
 * permission result for the search adapter held in target. The second argument is never read.
 */
package app.calllog;

import android.content.Context;
import android.content.Intent;

import app.base.AppMVVMActivity;
import app.db.model.CallHistory;
import app.list.SearchResultAdapter;

import androidx.core.os.BundleKt;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.permission.ContextPermissionChecker;

public final class CallActionHandler implements Function2 {
   public final int kind;
   public final Object target;

   /**
    * target must match the kind, a PhoneFragment for kind 0 and a SearchResultAdapter otherwise,
    * or the cast in invoke fails.
    */
   public CallActionHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            Pair[] extras = new Pair[1];
            CallHistory history = (CallHistory) first;
            extras[0] = new Pair<>("callId", history.id);
            // A fragment that is not attached to a host returns null here, and the request is
            // dropped without error.
            Context context = ((PhoneFragment) this.target).getContext();
            if (context != null) {
               context.startActivity(new Intent(context, ContactDetailActivity.class)
                     .putExtras(BundleKt.bundleOf(Arrays.copyOf(extras, 1))));
            }

            return Unit.INSTANCE;
         }
         default: {
            // A false result leaves the adapter untouched.
            boolean granted = (Boolean) first;
            if (granted) {
               SearchResultAdapter adapter = (SearchResultAdapter) this.target;
               androidx.fragment.app.FragmentActivity host = adapter.host;
               AppMVVMActivity syncActivity;
               if (host instanceof AppMVVMActivity) {
                  syncActivity = (AppMVVMActivity) host;
               } else {
                  syncActivity = null;
               }

               if (syncActivity != null) {
                  syncActivity.syncContacts();
               }

               androidx.fragment.app.FragmentActivity currentHost = adapter.host;
               AppMVVMActivity permissionActivity = null;
               if (currentHost instanceof AppMVVMActivity) {
                  permissionActivity = (AppMVVMActivity) currentHost;
               }

               if (permissionActivity != null) {
                  permissionActivity.refreshData(false, false);
               }

               // showResults is recomputed from the contacts read and write permissions rather
               // than taken from the callback value. The whole list is then redrawn.
               adapter.showResults = ContextPermissionChecker.hasPermissions(currentHost,
                     Arrays.copyOf(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"}, 2));
               adapter.notifyDataSetChanged();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
