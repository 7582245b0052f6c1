/*
 * Forwards a click on one task row to the adapter's position callback, passing the position
 * captured when the row was bound.
 */
package app.home;

import android.view.View;

import entity.NewbieTaskEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements Function1 {
   public final NewbieTaskEntity item;
   public final ItemListAdapter adapter;
   public final int position;

   public ItemClickListener(NewbieTaskEntity newbieTaskEntity, ItemListAdapter itemListAdapter, int position) {
      this.item = newbieTaskEntity;
      this.adapter = itemListAdapter;
      this.position = position;
   }

   @Override
   public final Object invoke(Object object) {
      View view = (View)object;
      // Completed tasks do not react to clicks.
      if (!this.item.isComplete()) {
         // Read at click time, so a callback assigned after binding still applies; when it is null
         // the click has no effect.
         Function1 function1 = this.adapter.onPositionSelected;
         if (function1 != null) {
            function1.invoke(this.position);
         }
      }
      return Unit.INSTANCE;
   }
}
