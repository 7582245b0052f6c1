/*
 * Wraps a LinearLayoutCompat root, a RecyclerView and a title text view given to the constructor,
 * which stores them without checks. getRoot returns the root so it can be attached or shown, while
 * the list and title are reached through the public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class HeaderListBinding implements RootViewHolder {
    @NonNull public final LinearLayoutCompat rootLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView titleText;

    public HeaderListBinding(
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
