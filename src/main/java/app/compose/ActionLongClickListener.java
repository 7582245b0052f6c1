/*
 * Starts drag selection on the given selection holder when its view is long-pressed. It returns
 * true, so the press is consumed and no click follows.
 */
package app.compose;

import android.view.View;

import com.obvavo.contact.elbelio.views.recyclerview.BaseSelectionAdapter;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final BaseSelectionAdapter.SelectionViewHolder holder;

    public ActionLongClickListener(BaseSelectionAdapter.SelectionViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        holder.onDragSelectStart();
        return true;
    }

}
