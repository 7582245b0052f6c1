/*
 * Holds a LinearLayoutCompat root and a RecyclerView in final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class ShortListBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final RecyclerView itemList;

    public ShortListBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
    }

    /**
     * Returns the root layout; the list is reached through itemList.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
