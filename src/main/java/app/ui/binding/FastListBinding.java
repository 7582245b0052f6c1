/*
 * Holds a ConstraintLayout root, a FastScrollRecyclerView and a text view in final fields, all
 * fixed when the constructor runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.views.faster.FastScrollRecyclerView;

import app.viewbinding.RootViewHolder;

public final class FastListBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FastScrollRecyclerView contactList;
    @NonNull
    public final AppCompatTextView emptyText;

    public FastListBinding(@NonNull ConstraintLayout rootLayout, @NonNull FastScrollRecyclerView contactList, @NonNull AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.contactList = contactList;
        this.emptyText = emptyText;
    }

    /**
     * Returns the ConstraintLayout root, not the list.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
