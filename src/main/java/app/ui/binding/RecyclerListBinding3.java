/*
 * Holds a ConstraintLayout root with a RecyclerView and a text view named emptyText, all passed to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class RecyclerListBinding3 implements RootViewHolder {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Each argument has a different type, so the compiler catches any misordering. No null checks
     * are made.
     */
    public RecyclerListBinding3(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
