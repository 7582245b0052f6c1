/*
 * Shows a list of MenuItem rows in a RecyclerView, each row made of a title and two icons.
 * onCreateViewHolder inflates the row layout and gathers its three child views into an
 * ImageTextRowBinding2, failing at once if any is absent. onBindViewHolder then reads the item at
 * the given position and fills the holder's views from it.
 */
package ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageTextRowBinding2;

import app.viewbinding.ViewFinder;

import java.util.ArrayList;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

import app.subscribe.model.MenuItem;

public final class IconItemAdapter extends RecyclerView.Adapter {

    @NotNull
    public final ArrayList items;

    /**
     * The caller's list is kept as given and not copied, so later edits by the caller change what
     * getItemCount returns and what binding shows.
     */
    public IconItemAdapter(@NotNull ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageTextRowBinding2 binding = ((ItemHolder) holder).binding;
        AppCompatTextView textView = binding.text;
        // titleRes is a string resource id, resolved through the view's context each time a row is
        // bound.
        textView.setText(textView.getContext().getString(((MenuItem) this.items.get(position)).titleRes));
        int iconRes;
        // Only the first icon depends on selected; the second icon is always set to the same image
        // the first one shows when selected.
        if (((MenuItem) this.items.get(position)).selected) {
            iconRes = 2131232994;
        } else {
            iconRes = 2131232995;
        }

        binding.iconOne.setImageResource(iconRes);
        binding.iconTwo.setImageResource(2131232994);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(NPFog.d(2145598599), parent, false);
        // missingId always names the view being looked up, so when a lookup returns null the
        // exception reports that first missing view; the order checked is icon one, icon two,
        // text.
        int missingId = 2131365358;
        AppCompatImageView iconOne = (AppCompatImageView) ViewFinder.find(2131365358, view);
        if (iconOne != null) {
            missingId = 2131365393;
            AppCompatImageView iconTwo = (AppCompatImageView) ViewFinder.find(2131365393, view);
            if (iconTwo != null) {
                missingId = 2131366448;
                AppCompatTextView text = (AppCompatTextView) ViewFinder.find(2131366448, view);
                if (text != null) {
                    return new IconItemAdapter.ItemHolder(new ImageTextRowBinding2((LinearLayoutCompat) view, iconOne, iconTwo, text));
                }
            }
        }

        // Reached only after a failed lookup; getResourceName turns the id into a readable name
        // for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds the binding so onBindViewHolder reaches the row's views without looking them up again.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageTextRowBinding2 binding;

        public ItemHolder(ImageTextRowBinding2 binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
