package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

/**
 * Holds a RecyclerView and a label text inside a ConstraintLayout root.
 */
public final class RecyclerBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * All arguments must be non-null; they are stored as given.
     */
    public RecyclerBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView labelText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
