/*
 * Shows a list of Language entries as rows with a name and an icon, where the icon's selected
 * state marks one chosen row. Tapping a row stores its position in selectedPosition and refreshes
 * the whole list, so both the old and the new row are redrawn. Rows are built in
 * onCreateViewHolder from a layout whose two child views must exist, then filled in
 * onBindViewHolder.
 */
package ui.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BadgeBinding;

import app.analytics.Language;

import app.viewbinding.ViewFinder;

import java.util.ArrayList;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

public final class SingleChoiceAdapter extends RecyclerView.Adapter {
    /**
     * Index of the chosen row. It starts at 0, so the first row shows as selected before any tap,
     * and it is not adjusted when items change.
     */
    public int selectedPosition;
    @NotNull
    public final ArrayList items;

    public SingleChoiceAdapter(@NotNull ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BadgeBinding binding = ((ItemHolder) holder).binding;
        // When selectedPosition is in range, exactly one bound row is marked selected; when it is
        // out of range, none are.
        binding.iconView.setSelected(this.selectedPosition == position);
        String name = ((Language) this.items.get(position)).getName();
        binding.textView.setText(name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(NPFog.d(2145598640), parent, false);
        // missingId follows each lookup in turn, so the exception names the first view not found,
        // checking the icon before the text.
        int missingId = 2131365399;
        AppCompatImageView iconView = (AppCompatImageView) ViewFinder.find(2131365399, view);
        if (iconView != null) {
            missingId = 2131366350;
            AppCompatTextView textView = (AppCompatTextView) ViewFinder.find(2131366350, view);
            if (textView != null) {
                return new SingleChoiceAdapter.ItemHolder(new BadgeBinding((ConstraintLayout) view, iconView, textView));
            }
        }

        // Reached only when a lookup failed; the id is turned into a resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @NotNull
        public final BadgeBinding binding;

        public ItemHolder(BadgeBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The holder is its own click listener and is attached once at creation, so each click
            // reads the position current at click time, not the one from binding.
            binding.root.setOnClickListener(this);
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onClick(View view) {
            if (view != null) {
                // getBindingAdapterPosition returns -1 (NO_POSITION) when the holder has no
                // adapter position, and the range check below drops that value as well as any
                // index past the end of items.
                int position = this.getBindingAdapterPosition();
                if (0 <= position && position < SingleChoiceAdapter.this.items.size()) {
                    SingleChoiceAdapter.this.selectedPosition = position;
                    // A full refresh is used because both the previously selected row and the new
                    // one need rebinding; for example, moving from 2 to 5 redraws every row.
                    SingleChoiceAdapter.this.notifyDataSetChanged();
                }
            }

        }
    }
}
