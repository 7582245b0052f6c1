/*
 * Shows a list of strings, one label row each. Row clicks go through ClickForwarder with the
 * adapter, the bound position and the selector 2. The ReminderActionHandler given at construction
 * is kept in callback; onBindViewHolder itself only sets the click and the text.
 */
package app.adapters;

import app.ui.actions.ReminderActionHandler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;

import app.ui.binding.LinearLabelBinding;

import app.contact.adapter2.ItemViewHolderFactory;

import app.home.ClickForwarder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.listeners.ClickUtils;

public final class ItemListAdapter extends BaseBindingAdapter {
    public final ReminderActionHandler callback;

    @NotNull
    public final ArrayList items;

    public ItemListAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList, ReminderActionHandler reminderActionHandler) {
        super(activity, new ItemViewHolderFactory(1));
        this.items = arrayList;
        this.callback = reminderActionHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        // Each item must be a String; any other type fails this cast on bind.
        String str = (String) this.items.get(position);
        LinearLabelBinding linearLabelBinding = (LinearLabelBinding) bindingViewHolder.binding;
        ClickUtils.setOnClick(linearLabelBinding.rootView, new ClickForwarder(this, position, 2));
        linearLabelBinding.labelText.setText(str);
    }
}
