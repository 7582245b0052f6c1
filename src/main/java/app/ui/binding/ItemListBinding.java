/*
 * Stores a LinearLayoutCompat root, a RecyclerView and a title text view passed in by the caller.
 * The caller must find them in the tree beforehand, since no lookup method exists here; getRoot
 * returns the root for attaching or display.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class ItemListBinding implements RootViewHolder {
    @NonNull public final LinearLayoutCompat rootLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView titleText;

    public ItemListBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
