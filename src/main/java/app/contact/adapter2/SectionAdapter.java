/*
 * Shows expandable sections: each PermState item binds a header with a title and a state icon,
 * above a nested list of its children rendered by a TextRowAdapter. Open sections show the nested
 * list and closed ones hide it. A header click hands the row's position to the onPositionSelected
 * listener through a kind-0 ContactLoader, leaving any change to the open state to that listener.
 */
package app.contact.adapter2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.home.ViewBinderFactory;
import app.listeners.ClickUtils;
import app.ui.binding.ContactListBinding;

import permission.PermState;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SectionAdapter extends BaseBindingAdapter {

    @NotNull
    public final ArrayList items;

    public SectionAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList items) {
        super(activity, new ViewBinderFactory(1));
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;

        PermState model = (PermState) items.get(position);
        ContactListBinding binding = (ContactListBinding) viewHolder.binding;
        binding.countText.setText(host.getString(model.getTitle()));
        // A new child adapter and layout manager are created on every bind, so a recycled row
        // never shows the previous section's children.
        TextRowAdapter itemCountAdapter = new TextRowAdapter(host, model.getChildren());

        binding.recyclerView.setAdapter(itemCountAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
        // The open flag picks both the icon and the visibility, and GONE also frees the nested
        // list's space, so a closed section collapses to its header.
        if (model.getOpen()) {
            binding.avatarView.setImageResource(2131233257);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.avatarView.setImageResource(2131233258);
            binding.recyclerView.setVisibility(View.GONE);
        }
        LinearLayoutCompat linearLayoutCompat = binding.headerLayout;
        // The position is fixed at bind time, so if items move without a rebind, the click reports
        // the old position.
        ContactLoader contactLoader = new ContactLoader(this, position);
        ClickUtils.setOnClick(linearLayoutCompat, contactLoader);
    }

}
