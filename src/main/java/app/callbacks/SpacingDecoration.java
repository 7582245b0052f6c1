/*
 * Adds top spacing above the first adapter item of a RecyclerView and none above the rest.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickUtils;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final Context context;

    public SpacingDecoration(Context context) {
        this.context = context;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // Only the first item gets a top margin
        int top = (holder != null ? holder.getAbsoluteAdapterPosition() : -1) == 0 ? 8 : 0;
        rect.top = ClickUtils.dpToPx(this.context, top);
    }
}
