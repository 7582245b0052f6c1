/*
 * Shows FeedbackType options as a single-choice list. Each bind styles a row from its selected
 * flag. A click runs OptionClickListener, which clears every flag, sets the clicked one and calls
 * notifyDataSetChanged, so every visible row is bound again with the new styling.
 */
package app.block.holder;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.model.FeedbackType;
import app.ui.binding.LinearTextBinding;

import java.util.List;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

public final class OptionAdapter extends BaseBindingAdapter {
    /**
     * This list is shared with OptionClickListener, which changes the selected flags in place;
     * after any click, exactly one of them is true.
     */
    @NotNull
    public final List<FeedbackType> options;

    public OptionAdapter(@NotNull FragmentActivity context, @NotNull List<FeedbackType> options) {
        super(context, new OptionHolderFactory(0));
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        @NotNull
        LinearTextBinding binding = (LinearTextBinding) bindingViewHolder.binding;
        FeedbackType model = this.options.get(position);
        binding.label.setText(host.getString(model.titleRes));
        // Both branches set the background and the text color, so a recycled row never keeps the
        // other state's styling.
        if(model.selected) {
            binding.label.setBackgroundResource(2131232693);
            Context context = host;
            int colorRes = NPFog.d(2145923088);
            int color = context.getColor(colorRes);
            binding.label.setTextColor(color);
        } else {
            binding.label.setBackgroundResource(2131232673);
            Context context = host;
            int colorRes = NPFog.d(2145923131);
            int color = context.getColor(colorRes);
            binding.label.setTextColor(color);
        }

        // A new listener is made on each bind and tied to the model at this position.
        OptionClickListener listener = new OptionClickListener(this, model);
        binding.root.setOnClickListener(listener);
    }
}
