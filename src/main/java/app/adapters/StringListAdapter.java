/*
 * Lists strings in rows separated by dividers. A tapped row is reported through UiActionFunction
 * with selector 6, the adapter and the string itself rather than its position. The callback passed
 * in is stored for use outside onBindViewHolder.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;

import app.binding.UiActionFunction;

import app.ui.binding.LinearTextDividerBinding;

import app.helpers2.ViewUtils;

import app.contact.adapter.BindingInflater3;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.listeners.ClickUtils;

public final class StringListAdapter extends BaseBindingAdapter {

    public final Function1 callback;

    @NotNull
    public final ArrayList items;

    public StringListAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList, Function1 selectionCallback) {
        super(activity, new BindingInflater3(3));
        this.items = arrayList;
        this.callback = selectionCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        String str = (String) arrayList.get(position);
        LinearTextDividerBinding linearTextDividerBinding = (LinearTextDividerBinding) bindingViewHolder.binding;
        ClickUtils.setOnClick(linearTextDividerBinding.rootView, new UiActionFunction(6, this, str));
        linearTextDividerBinding.titleText.setText(str);
        // The divider shows on every row except the last, so a single-item list has none; with
        // three items, positions 0 and 1 get dividers and position 2 does not. Because this
        // depends on the list size, rows bound before items are appended keep their old divider
        // state until they are bound again.
        ViewUtils.setVisible(linearTextDividerBinding.divider, position < arrayList.size() - 1);
    }
}
