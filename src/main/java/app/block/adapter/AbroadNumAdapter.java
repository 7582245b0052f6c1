/*
 * Binds each BlockItemSelection in items to a HeaderBinding row that shows a country title and a
 * selection icon. A full bind sets the title, and a bind that carries a payload only refreshes the
 * icon and the click handler. Each click goes to a ChoiceClickAction of kind 0. That action flips
 * the selected flags in this same list, notifies the adapter and asks the activity to update its
 * count text.
 */
package app.block.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.function.block.activity.AbroadNumChooseActivity;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.analytics.BlockCountryEntry;
import app.block.vm.BlockItemSelection;
import app.contact.adapter.BindingInflater;
import app.listeners.ClickUtils;
import app.ui.binding.HeaderBinding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AbroadNumAdapter extends BaseBindingAdapter {
    /**
     * This list is the shared selection state: ChoiceClickAction flips the selected flags of its
     * elements in place and then reads them back.
     */
    @NotNull
    public final ArrayList items;
    @NotNull
    public final AbroadNumChooseActivity activity;

    public AbroadNumAdapter(@NotNull AbroadNumChooseActivity context, @NotNull ArrayList items, @NotNull AbroadNumChooseActivity activity) {
        super(context, new BindingInflater(2));
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound here, because RecyclerView calls the payload overload below once it is
        // overridden.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BlockItemSelection blockItemSelection;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        super.onBindViewHolder(bindingViewHolder, position, payloads);
        blockItemSelection = (BlockItemSelection) this.items.get(position);
        // A non-empty payload, such as the "check" payload that ChoiceClickAction sends for row 0,
        // keeps the existing title and only updates the icon and the listener.
        if (payloads.isEmpty()) {
            TextView textView = ((HeaderBinding) bindingViewHolder.binding).titleText;
            BlockCountryEntry blockCountryEntry = blockItemSelection.item;
            int code = blockCountryEntry.count;
            // The "All" row (-1) shows only its name
            String suffix = code == -1 ? "" : " - +" + code;
            textView.setText(blockCountryEntry.name + suffix);
        }

        ((HeaderBinding) bindingViewHolder.binding).iconView.setSelected(blockItemSelection.selected);
        // The listener is built again on every bind, so it captures this row's current position
        // and selection object.
        ClickUtils.setOnClick(((HeaderBinding) bindingViewHolder.binding).root, new ChoiceClickAction(position, blockItemSelection, this, 0));
    }
}
