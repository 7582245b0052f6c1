/*
 * Each instance is built for one bound row and keeps that row's position until the click arrives.
 * A kind of 0 routes to ContactSelectAdapter and a kind of 1 routes to EmptyStateAdapter. Any
 * other kind routes to ItemListAdapter. The clicked view argument is ignored.
 */
package app.home;

import app.ui.actions.ReminderActionHandler;
import app.adapters.ItemListAdapter;
import app.base2.BaseBindingAdapter;
import app.list.EmptyStateAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards an item click with its position to the owning adapter's callback; the kind
 * selects which adapter owns it.
 */
public final class ClickForwarder implements Function1 {
   public final int kind;
   public final BaseBindingAdapter owner;
   public final int position;

   public ClickForwarder(BaseBindingAdapter owner, int position, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Object invoke(Object view) {
      // The owner's runtime type must match the kind. A mismatch only fails, with
      // ClassCastException, when a click arrives, not when the forwarder is constructed.
      switch (this.kind) {
         case 0: {
            Function1 callback = ((ContactSelectAdapter)this.owner).onPositionSelected;
            // A null callback turns the click into a no-op, so rows can be bound before the
            // adapter's listener is assigned.
            if (callback != null) {
               callback.invoke(this.position);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Function1 callback = ((EmptyStateAdapter)this.owner).onPositionSelected;
            if (callback != null) {
               callback.invoke(this.position);
            }

            return Unit.INSTANCE;
         }
         default: {
            ReminderActionHandler callback = ((ItemListAdapter)this.owner).callback;
            if (callback != null) {
               callback.invoke(this.position);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
