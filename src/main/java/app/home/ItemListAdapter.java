/*
 * Adapts a list of task entities to rows that all use a TwoImageItemBinding from
 * ItemBindingFactory(0). Binding fills in the icon, title, description and a completion status
 * icon, and installs a click listener on the row root.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.listeners.ClickUtils;
import app.ui.binding.TwoImageItemBinding;

import entity.NewbieTaskEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ItemListAdapter extends BaseBindingAdapter {
   @NotNull
   public final ArrayList items;

   public ItemListAdapter(@NotNull androidx.fragment.app.FragmentActivity host, @NotNull ArrayList arrayList) {
      // View type 0 makes the factory produce the TwoImageItemBinding that onBindViewHolder casts
      // to.
      super(host, new ItemBindingFactory(0));
      // The list is stored by reference, so later changes to it are seen by getItemCount and by
      // binding.
      this.items = arrayList;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      BindingViewHolder bindingViewHolder = (BindingViewHolder)viewHolder;
      NewbieTaskEntity newbieTaskEntity = (NewbieTaskEntity)this.items.get(position);
      TwoImageItemBinding twoImageItemBinding = (TwoImageItemBinding)bindingViewHolder.binding;
      twoImageItemBinding.firstIcon.setImageResource(newbieTaskEntity.getIcon());
      twoImageItemBinding.firstText.setText(newbieTaskEntity.getTitle());
      twoImageItemBinding.secondText.setText(newbieTaskEntity.getDesc());
      // Chooses between two drawable ids depending on whether the task is complete.
      int statusRes = newbieTaskEntity.isComplete() ? 2131233327 : 2131232999;
      twoImageItemBinding.secondIcon.setImageResource(statusRes);
      // A new listener is created on each bind and captures this position.
      ItemClickListener itemClickListener = new ItemClickListener(newbieTaskEntity, this, position);
      ConstraintLayout constraintLayout = twoImageItemBinding.root;
      ClickUtils.setOnClick(constraintLayout, itemClickListener);
   }
}
