/*
 * Pairs a constraint-layout root with an ImageFilterView and a list, all supplied by the caller
 * and stored in final fields without any lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class GalleryBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Kept with its concrete ImageFilterView type, so that class's own methods can be called
     * without a cast.
     */
    @NonNull
    public final ImageFilterView photoView;

    @NonNull
    public final RecyclerView recyclerView;

    public GalleryBinding(@NonNull ConstraintLayout root, @NonNull ImageFilterView photoView,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.photoView = photoView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
