/*
 * Holds direct references to four views of one inflated layout: a constraint-layout root, a
 * button, an icon and a list. The constructor only stores what it is given and does no lookups, so
 * whatever builds it must pass views already found in that tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.viewbinding.RootViewHolder;

public final class ActionListBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    public ActionListBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton actionButton, @NonNull AppCompatImageView iconView,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root field unchanged, as the View that code working through RootViewHolder
     * attaches or displays.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
