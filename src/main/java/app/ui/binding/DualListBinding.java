package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

/**
 * Has no separate container field: the primary list itself serves as the root.
 */
public final class DualListBinding implements RootViewHolder {
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;

    public DualListBinding(@NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    /**
     * Returns primaryList; secondaryList is reachable only through its field, not through the root
     * returned here.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return primaryList;
    }
}
