package app.block.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.binding.ContactPermissionHandler;
import app.block.vm.BlockItemSelection;
import app.contact.adapter.BindingInflater2;
import app.listeners.ClickUtils;
import app.ui.binding.TitledItemBinding;

import java.util.ArrayList;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

// Adapter used for showing header/content items
@SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
public final class HeaderAdapter extends BaseBindingAdapter {

    // List of items to display
    @NotNull
    public final ArrayList items;

    // Constructor
    public HeaderAdapter(@NotNull FragmentActivity context, @NotNull ArrayList items) {
        // The list is shared with the caller, not copied.
        super(context, new BindingInflater2(3));
        this.items = items;
    }

    // Return number of items
    public final int getItemCount() {
        return items.size();
    }

    // Main binding method
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Cast holder to BindingViewHolder
        BindingViewHolder holder2 = (BindingViewHolder) holder;

        // Get item at current position
        BlockItemSelection item = (BlockItemSelection) items.get(position);

        // Bind data to UI components
        TitledItemBinding binding =
                (TitledItemBinding) holder2.binding;

        // Set name from nested item
        binding.secondText.setText(item.item.name);

        // Set count + symbol
        String countText = "+" + item.item.count;
        binding.firstText.setText(countText);

        // Handle third text visibility based on position
        AppCompatTextView thirdText =
                binding.thirdText;

        // host comes from the base adapter and resolves the string resources below.
        Context context = host;

        // The extra label depends on position, not on the item, so only the first two rows ever
        // show one. Reordering the list moves the label to a different item.
        switch (position) {

            // Position 0 → show text from string resources
            case 0:
                thirdText.setVisibility(View.VISIBLE);
                thirdText.setText(
                        context.getString(NPFog.d(2147300919))
                );
                break;

            // Position 1 → show different text
            case 1:
                thirdText.setVisibility(View.VISIBLE);
                thirdText.setText(
                        context.getString(NPFog.d(2147300918))
                );
                break;

            // Default → hide text
            default:
                // Must hide explicitly: a recycled view from rows 0 or 1 would otherwise keep its
                // label.
                thirdText.setVisibility(View.GONE);
                break;
        }

        // Update selected state
        View root = binding.contentLayout;
        // The selection highlight is on contentLayout, which also takes the click.
        root.setSelected(item.selected);

        // Set click listener
        ClickUtils.setOnClick(
                root,
                new ContactPermissionHandler(4, item, this)
        );
    }
}
