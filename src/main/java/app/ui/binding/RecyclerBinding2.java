/*
 * Pairs a ConstraintLayout root with the RecyclerView it contains. The constructor stores both as
 * final fields, and getRoot returns the root for the caller to attach.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class RecyclerBinding2 implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final RecyclerView listView;
    
    /**
     * Performs no lookup; the caller supplies both views.
     */
    public RecyclerBinding2(@NonNull ConstraintLayout rootLayout, 
                             @NonNull RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
