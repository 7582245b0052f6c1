/*
 * Fills two-line text rows from a list of PermChild entries, turning each entry's title and desc
 * resource ids into strings through the base class's host. The list passed in is kept by reference
 * and sized directly by getItemCount.
 */
package app.contact.adapter2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.contact.adapter.ItemBindingInflater2;
import app.ui.binding.CounterBinding;

import permission.PermChild;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TextRowAdapter extends BaseBindingAdapter {

    @NotNull
    public final ArrayList items;

    public TextRowAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList) {
        super(activity, new ItemBindingInflater2(1));
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;

        // Every element must be a PermChild, or this cast fails.
        PermChild model = (PermChild) this.items.get(position);
        CounterBinding binding = (CounterBinding) viewHolder.binding;
        // A desc of 0 means the entry has no second line, so the view is hidden and emptied.
        if (model.desc == 0) {
            binding.secondText.setVisibility(View.GONE);
            binding.secondText.setText("");
        } else {
            int visibility = binding.secondText.getVisibility();
            // Set back to visible because a recycled holder may have been hidden by an earlier
            // entry whose desc was 0.
            binding.secondText.setVisibility(View.VISIBLE);
            String string = this.host.getString(model.desc);
            binding.secondText.setText(string);
        }
        binding.firstText.setText(this.host.getString(model.title));
    }
}
