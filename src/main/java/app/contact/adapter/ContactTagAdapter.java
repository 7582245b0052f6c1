package app.contact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.listeners.ClickUtils;
import app.network.model.BlockType;
import app.ui.binding.LabelRowBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * The report tags a number carries, one label each (the rows of ContactItemAdapter, unselected);
 * a tap on any of them opens the tag choice.
 */
public final class ContactTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final List<BlockType> items;

    /** Told of a tap on a tag. */
    public Function0<Unit> onTagClick;

    public ContactTagAdapter(@NotNull List<BlockType> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LabelRowBinding binding = (LabelRowBinding) new BindingInflater3(0).invoke(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        LabelRowBinding binding = (LabelRowBinding) ((BindingViewHolder) viewHolder).binding;
        binding.labelText.setText(items.get(i).getTypeName());
        ClickUtils.setOnClick(binding.rootLayout, view -> {
            Function0<Unit> listener = this.onTagClick;
            if (listener != null) {
                listener.invoke();
            }
            return Unit.INSTANCE;
        });
    }
}
