package app.base;

import android.view.View;

import app.base2.BindingViewHolder;

import kotlin.jvm.functions.Function2;

/**
 * Turns a row click into a call of the adapter's itemClickListener with the clicked item and its
 * position. Both are looked up at click time, so a row that moved after binding still reports its
 * current item.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final BindingListAdapter adapter;

    public ItemClickListener(BindingViewHolder holder, BindingListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which is returned while the holder has no adapter
        // position, such as after its item was removed; the click is then dropped.
        if (pos == -1) return;
        Function2 l = adapter.itemClickListener;
        if (l != null) {
            Object item = adapter.getCurrentList().get(pos);
            l.invoke(item, pos);
        }
    }
}
