package app.block.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.binding.ContactActionFunction;
import app.contact.adapter.HeaderBindingInflater;
import app.block.vm.BlockItemSelection;
import app.listeners.ClickUtils;
import app.ui.binding.DualTextBinding;

import dialog.PopupDialog;

import java.util.ArrayList;
import java.util.List;

// Adapter for number selection list
//
// Displays names + counts
public final class SelectNumberAdapter
        extends BaseBindingAdapter {

    // List of items (BlockItemSelection)
    public final ArrayList items;

    // Listener supplied by the owner
    public final PopupDialog listener;

    // Constructor
    public SelectNumberAdapter(
            FragmentActivity fragment,
            ArrayList items,
            PopupDialog listener
    ) {

        // Pass fragment + binding inflater to BaseBindingAdapter
        super(fragment, new HeaderBindingInflater(1));

        // Shares the caller's list, so changes the caller makes show up after a notify call.
        this.items = items;
        this.listener = listener;
    }

    // Return number of items
    public int getItemCount() {
        // One row per list entry, with no header or footer rows.
        return items.size();
    }

    // Normal bind (no payload)
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        // Not used - full bind happens below
    }

    // Full bind with payloads
    //
    // Handles UI update + click events
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position,
            List payloads
    ) {

        // Cast holder to binding holder
        BindingViewHolder holder2 =
                (BindingViewHolder) holder;

        // Call base implementation
        super.onBindViewHolder(holder2, position, payloads);

        // Get item at position
        BlockItemSelection item =
                (BlockItemSelection) items.get(position);

        // Update UI only if no payload
        if (payloads.isEmpty()) {

            // Set name
            ((DualTextBinding) holder2.binding)
                    .secondText
                    .setText(
                            item.item.name
                    );

            // Set count with "+"
            ((DualTextBinding) holder2.binding)
                    .firstText
                    .setText(
                            "+" + item.item.count
                    );
        }

        // Update selected state (for highlight)
        ((DualTextBinding) holder2.binding)
                .rootLayout
                .setSelected(
                        item.selected
                );

        // Set click listener on row
        ClickUtils.setOnClick(
                ((DualTextBinding) holder2.binding)
                        .rootLayout,
                new ContactActionFunction(3, item, this)
        );
    }
}
