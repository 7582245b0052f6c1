package app.block.holder;

import android.view.View;

import java.util.Iterator;

import app.model.FeedbackType;

/**
 * On-click handler that, when an option is clicked:
 * - Clears selection on all options
 * - Marks the clicked option as selected
 * - Notifies the adapter that the data set has changed
 */
public final class OptionClickListener implements View.OnClickListener {

    // Adapter reference, used to access and update the list of options
    public final OptionAdapter adapter;

    // The option item that was clicked in this view holder
    public final FeedbackType option;

    public OptionClickListener(OptionAdapter adapter, FeedbackType option) {
        this.adapter = adapter;
        this.option = option;
    }

    /**
     * Called when the user clicks on this option's UI.
     * Ensures only the clicked option is marked as selected.
     */
    @Override
    public final void onClick(View v) {
        // Step 1: deselect all options in this adapter
        Iterator iterator = ((Iterable<FeedbackType>) this.adapter.options).iterator();
        // Clearing every option before selecting this one keeps at most one option selected.
        while (iterator.hasNext()) {
            ((FeedbackType) iterator.next()).selected = false;
        }

        // Step 2: mark this clicked option as selected
        this.option.selected = true;

        // Step 3: notify RecyclerView that the underlying data changed, so UI can refresh
        this.adapter.notifyDataSetChanged();
    }
}
