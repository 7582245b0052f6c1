/*
 * Binds IconLabel items to icon rows. Each row shows the item's icon resource, its title resolved
 * through the host activity, and the shared label text as subtitle. Row clicks go through
 * AdapterClickHandler with the adapter, the bound position and the selector 2.
 */
package app.adapters;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;

import app.ui.binding.ListItemBinding;

import app.block.holder.ItemHolderFactory;

import java.util.ArrayList;

import app.list.AdapterClickHandler;

import model.IconLabel;

import org.jetbrains.annotations.NotNull;

import app.listeners.ClickUtils;

public final class LabelAdapter extends BaseBindingAdapter {

    @NotNull
    public final ArrayList items;

    @NotNull
    public String label;

    public LabelAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList, @NotNull String str) {
        super(activity, new ItemHolderFactory(1));
        this.items = arrayList;
        this.label = str;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        IconLabel iconLabel = (IconLabel) this.items.get(position);
        ListItemBinding listItemBinding = (ListItemBinding) bindingViewHolder.binding;
        ClickUtils.setOnClick(listItemBinding.rootLayout, new AdapterClickHandler(this, position, 2));
        int iconRes = iconLabel.iconRes;
        listItemBinding.iconImage.setImageResource(iconRes);
        String string = this.host.getString(iconLabel.titleRes);
        listItemBinding.titleText.setText(string);
        listItemBinding.subtitleText.setText(this.label);
    }
}
