/*
 * Pairs a ConstraintLayout root with a RecyclerView and a title text in final fields set once by
 * the constructor, and getRoot returns the root. Nothing in this class sets an adapter or layout
 * manager on the RecyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerHeaderBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    public RecyclerHeaderBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
