/*
 * Adapts a DiffUtil-backed list to RecyclerView rows built from view bindings. Subclasses make a
 * binding in createBinding and fill it in bindItem. The adapter wraps each binding in a
 * BindingViewHolder and gives every holder one ItemClickListener, which reports clicks through
 * itemClickListener.
 */
package app.base;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.base2.BindingViewHolder;
import app.viewbinding.RootViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

abstract public class BindingListAdapter<T, VB extends RootViewHolder> extends ListAdapter {

    public BindingListAdapter(@NotNull Activity activity, @NotNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        this.activity = activity;
    }

    @NotNull
    public final Activity activity;

    abstract public void bindItem(@NotNull BindingViewHolder<VB> holder, T item, int position);

    @NotNull
    abstract public VB createBinding(@NotNull ViewGroup parent);

    /**
     * Read on each click rather than when the holder is created, so it may be set or swapped at
     * any time; null makes clicks do nothing.
     */
    public Function2<? super T, ? super Integer, Unit> itemClickListener;

    @Override
    final public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VB binding = createBinding(parent);
        BindingViewHolder<VB> holder = new BindingViewHolder<>(binding);
        holder.itemView.setOnClickListener(new ItemClickListener(holder, BindingListAdapter.this));

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = (T) this.getItem(position);

        // This cast holds because onCreateViewHolder is final and creates only
        // BindingViewHolder<VB> holders.
        bindItem((BindingViewHolder<VB>) holder, item, position);
    }
}
