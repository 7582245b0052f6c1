package app.contact.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.ui.binding.SimpleItemBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * The rows of the number picker sheet (picker.dialog.CheckinFragment): one phone number per row;
 * a tap hands the row's position to onItemSelected. The channel tells what the picked number is
 * for (call, message or both).
 */
public final class NumberListAdapter extends BaseBindingAdapter<SimpleItemBinding> {
    @NotNull
    public final ArrayList items;
    @NotNull
    public final ContactChannel channel;
    /** Told the position of the tapped row. */
    public Function1 onItemSelected;

    public NumberListAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList items, @NotNull ContactChannel channel) {
        super(activity, new ItemBindingInflater(0));
        this.items = items;
        this.channel = channel;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SimpleItemBinding binding = (SimpleItemBinding) ((BindingViewHolder) viewHolder).binding;
        Object number = this.items.get(position);
        binding.iconView.setVisibility(View.GONE);
        binding.textView.setText(number == null ? "" : number.toString());
        binding.rootLayout.setOnClickListener(v -> {
            Function1 listener = this.onItemSelected;
            if (listener != null) {
                listener.invoke(position);
            }
        });
    }
}
