/*
 * Wraps a given view in a RecyclerView holder with no binding logic of its own.
 */
package app.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public EmptyViewHolder(View view) {
        super(view);
    }
}
