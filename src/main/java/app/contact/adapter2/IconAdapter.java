/*
 * Shows one icon per entry of items in a RecyclerView: onBindViewHolder takes the entry at the row
 * position and sets its drawable on the row's icon view. The list passed in is kept by reference,
 * so getItemCount reports its current size.
 */
package app.contact.adapter2;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.ui.binding.IconRowBinding;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * 图标项适配器
 * 显示带图标的列表项
 */
public final class IconAdapter extends BaseBindingAdapter {

    /** 数据项列表 */
    @NotNull
    public final ArrayList items;

    public IconAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList) {
        // Holders built by this factory must carry an IconRowBinding, because onBindViewHolder
        // casts their binding to that type.
        super(activity, new ItemViewHolderFactory(0));
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;

        // Each item is a Pair whose first component must be a Number, used as the drawable resource
        // id.
        Pair model = (Pair) this.items.get(position);
        IconRowBinding binding = (IconRowBinding) viewHolder.binding;
        binding.iconView.setImageResource(((Number)model.getFirst()).intValue());
    }
}
