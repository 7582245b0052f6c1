/*
 * Lists contact menu entries, each shown as an icon and a text label inflated through
 * ItemBindingInflater kind 0. Clicks are reported by row position through the base adapter's
 * onPositionSelected listener. The list is kept by reference, so later changes to it appear only
 * after the adapter is notified.
 */
package app.contact.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.ui.binding.SimpleItemBinding;
import app.network.model.ContactMenuItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ContactTypeAdapter extends BaseBindingAdapter {
    @NotNull
    public final ArrayList items;

    public ContactTypeAdapter(@NotNull FragmentActivity fragmentActivity, @NotNull ArrayList arrayList) {
        super(fragmentActivity, new ItemBindingInflater(0));
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContactMenuItem contactMenuItem = (ContactMenuItem) this.items.get(i);
        SimpleItemBinding simpleItemBinding = (SimpleItemBinding) ((BindingViewHolder) viewHolder).binding;
        simpleItemBinding.iconView.setImageResource(contactMenuItem.icon);
        // name is a string resource id resolved through the host activity, while icon is used
        // directly as a drawable resource id.
        simpleItemBinding.textView.setText(this.host.getString(contactMenuItem.name));
        // A new listener on each bind captures the position i.
        simpleItemBinding.rootLayout.setOnClickListener(new ItemClickListener(this, i));
    }
}
