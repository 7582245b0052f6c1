/*
 * Pairs a ConstraintLayout root with a RecyclerView, both stored in final fields by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class ListPanelBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView listView;

    public ListPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    /**
     * Returns the ConstraintLayout root; the RecyclerView is reached only through listView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
