/*
 * Row holder that keeps a view binding, uses the binding's root as the item view and carries a
 * mutable title.
 */
package app.base2;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder<B extends RootViewHolder> extends RecyclerView.ViewHolder {

    @NotNull
    public final B binding;
    public String title;

    public BindingViewHolder(@NotNull B b) {
        super(b.getRoot());
        this.binding = b;
    }
}
