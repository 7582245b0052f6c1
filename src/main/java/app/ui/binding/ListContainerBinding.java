/*
 * Holds a ConstraintLayout root and a RecyclerView in final fields set by the constructor. getRoot
 * returns the root, while the list is reached through itemList.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class ListContainerBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView itemList;

    public ListContainerBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
